package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FeedingLevelsTest {
    // each feeding level's tile in the feeding menu, the level, and the level that its next button opens
    static final Object[][] LEVELS = {
            {"menu/19slide.jpg", GameScreen19.class, GameScreen29.class},
            {"menu/21slide.jpg", GameScreen21.class, GameScreen28.class},
            {"menu/20slide.jpg", GameScreen20.class, GameScreen.class},
            {"menu/25slide.jpg", GameScreen25.class, GameScreen27.class},
            {"menu/29slide.jpg", GameScreen29.class, GameScreen25.class},
            {"menu/27slide.jpg", GameScreen27.class, GameScreen26.class},
            {"menu/26slide.jpg", GameScreen26.class, GameScreen21.class},
            {"menu/28slide.jpg", GameScreen28.class, GameScreen20.class},
    };

    static Screen open(GameHarness run, Object[] level) {
        if (run.screen() instanceof BabyPuzzleMenu) {
            run.tap(run.button("menu/back1.png"));
        }
        if (run.screen() instanceof BabyPuzzleMenuMain) {
            run.tap(run.button("menu/feed.png"));
        }
        run.tap(run.button((String) level[0]));
        return run.screen((Class<? extends Screen>) level[1]);
    }

    @Test
    void eachLevelIsCompletedByFeedingAllTheFoodThenBalloonsRiseAndPop() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            open(run, level);
            List<AnimatedActor> animals = run.actors(AnimatedActor.class);
            assertFalse(animals.isEmpty(), level[1] + ": animals");
            float before = animals.get(0).elapsedTime;
            run.render(1f);
            assertTrue(animals.get(0).elapsedTime > before, level[1] + ": animals move");

            int food = run.actors(Animal.class).size();
            GameHarness.played.clear();
            List<Animal> eaten = run.complete();
            assertEquals(food, eaten.size(), level[1] + ": food eaten");
            for (Animal piece : eaten) {
                assertNull(piece.getStage(), level[1] + ": " + piece.getAnimalName() + " eaten");
            }
            assertTrue(GameHarness.played.stream().anyMatch(s -> s.startsWith("sounds/eating")), level[1] + ": eating");
            assertTrue(GameHarness.played.contains("sounds/ovazii.ogg"), level[1] + ": applause");

            GoodActor balloon = run.risingBalloon();
            GameHarness.played.clear();
            run.tap(balloon);
            assertNull(balloon.getStage(), level[1] + ": popped");
            assertEquals("sounds/balloon1.ogg", GameHarness.played.get(0));
            run.tap(run.button("menu/back1.png"));
            run.screen(BabyFeedingMenu.class);
        }
    }

    @Test
    void touchingAFoodOrASoundAreaPlaysASound() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            open(run, level);
            run.touchesPlaySounds();
            run.tap(run.button("menu/back1.png"));
        }
    }

    @Test
    void foodDroppedAwayFromTheAnimalsStaysUneaten() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            open(run, level);
            Animal piece = run.offered().get(0);
            // the bottom right corner above the bar, where no animal eats
            Actor corner = new Actor();
            corner.setBounds(1280 - piece.getWidth(), 80, piece.getWidth(), piece.getHeight());
            run.stage().addActor(corner);
            corner.toBack();
            run.drag(piece, corner);
            assertTrue(piece.dragable, level[1] + ": " + piece.getAnimalName() + " was taken");
            assertNotNull(piece.getStage(), level[1] + ": " + piece.getAnimalName() + " was eaten");
            run.tap(run.button("menu/back1.png"));
        }
    }

    @Test
    void nextOpensTheNextLevelAndBackReturnsToTheFeedingMenu() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            open(run, level);
            run.tap(run.button("menu/back1.png"));
            run.screen(BabyFeedingMenu.class);
            open(run, level);
            run.back();
            run.screen(BabyFeedingMenu.class);
            open(run, level);
            run.tap(run.button("menu/nextround.png"));
            run.screen((Class<? extends Screen>) level[2]);
            run.tap(run.button("menu/back1.png"));
        }
    }
}
