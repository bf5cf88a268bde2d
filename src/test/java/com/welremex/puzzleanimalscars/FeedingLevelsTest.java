/*
 * Plays each of the eight feeding levels, reached from the main menu's feed button, through the
 * harness. The tests complete each level by feeding, touch its pieces and sound areas, drop food
 * where no animal eats, and follow its next, back and BACK controls. Every test starts a fresh
 * game, and open returns to the main menu before each level.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FeedingLevelsTest {
    static final String MENU = "menu/feed.png";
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

    @Test
    void eachLevelIsCompletedByFeedingAllTheFoodThenBalloonsRiseAndPop() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            run.open(MENU, level);
            List<AnimatedActor> animals = run.actors(AnimatedActor.class);
            assertFalse(animals.isEmpty(), level[1] + ": animals");
            // elapsedTime must grow over one rendered second, which shows that the level's animals
            // animate.
            float before = animals.get(0).elapsedTime;
            run.render(1f);
            assertTrue(animals.get(0).elapsedTime > before, level[1] + ": animals move");

            int food = run.actors(Animal.class).size();
            // complete clears the played list before each drag, so the sound checks below see only
            // the last piece's drag, the one that finishes the level.
            List<Animal> eaten = run.complete();
            assertEquals(food, eaten.size(), level[1] + ": food eaten");
            for (Animal piece : eaten) {
                assertNull(piece.getStage(), level[1] + ": " + piece.getAnimalName() + " eaten");
            }
            assertTrue(GameHarness.played.stream().anyMatch(s -> s.startsWith("sounds/eating")), level[1] + ": eating");
            assertTrue(GameHarness.played.contains("sounds/ovazii.ogg"), level[1] + ": applause");
            run.popABalloon();
        }
    }

    @Test
    void touchingAFoodOrASoundAreaPlaysASound() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            run.open(MENU, level);
            run.touchesPlaySounds();
        }
    }

    @Test
    void foodDroppedAwayFromTheAnimalsStaysUneaten() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            run.open(MENU, level);
            Animal piece = run.offered().get(0);
            // the bottom right corner above the bar, where no animal eats
            Actor corner = new Actor();
            corner.setBounds(1280 - piece.getWidth(), 80, piece.getWidth(), piece.getHeight());
            run.stage().addActor(corner);
            // Sent to the back, the placeholder lies under every other actor in hit tests, so it
            // never catches the touches meant for the piece.
            corner.toBack();
            run.drag(piece, corner);
            // Dropped at the corner, the piece must stay draggable and remain on the stage rather
            // than be eaten.
            assertTrue(piece.dragable, level[1] + ": " + piece.getAnimalName() + " was taken");
            assertNotNull(piece.getStage(), level[1] + ": " + piece.getAnimalName() + " was eaten");
        }
    }

    @Test
    void nextOpensTheNextLevelAndBackReturnsToTheFeedingMenu() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            // For each level the back button and the BACK key both return to the feeding menu, the
            // next button opens the class in the row's third column, and no asset the manager
            // holds has been disposed.
            run.nextAndBack(MENU, level, BabyFeedingMenu.class);
        }
    }
}
