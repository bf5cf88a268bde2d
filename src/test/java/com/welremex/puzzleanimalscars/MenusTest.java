/*
 * Checks the main menu's routes through the harness: startup ends on the main menu, BACK there
 * quits, the privacy and feeding screens open and return, and leaving screens releases their
 * stages.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MenusTest {
    @Test
    void loadingScreenGivesWayToTheMainMenuAndBackQuits() {
        GameHarness run = new GameHarness().start();
        run.screen(BabyPuzzleMenuMain.class);
        assertTrue(run.game.getAssetManager().isLoaded("sounds/ovazii.ogg"));
        // exited is static and shared by every harness, so it is reset before the BACK press that
        // should set it.
        GameHarness.exited = false;
        run.back();
        assertTrue(GameHarness.exited);
    }

    @Test
    void privacyButtonShowsThePolicyAndBackReturns() {
        GameHarness run = new GameHarness().start();
        run.tap(run.button("credits/privacy.png"));
        run.screen(AcceptPrivacy.class);
        String policy = Gdx.files.internal("credits/privacy.txt").readString("UTF-8");
        // The first Label on the stage is the policy text, read the same way the screen reads it.
        assertEquals(policy, run.actors(Label.class).get(0).getText().toString());
        run.tap(run.button("menu/back1.png"));
        run.screen(BabyPuzzleMenuMain.class);
        run.tap(run.button("credits/privacy.png"));
        run.back();
        run.screen(BabyPuzzleMenuMain.class);
    }

    @Test
    void feedButtonOpensTheFeedingMenuWhoseTilesOpenTheLevels() {
        GameHarness run = new GameHarness().start();
        run.tap(run.button("menu/feed.png"));
        run.screen(BabyFeedingMenu.class);
        run.tap(run.button("menu/29slide.jpg"));
        run.screen(GameScreen29.class);
        // BACK inside a feeding level returns to the feeding menu, not to the main menu.
        run.back();
        run.screen(BabyFeedingMenu.class);
        run.tap(run.button("menu/back1.png"));
        run.screen(BabyPuzzleMenuMain.class);
    }

    @Test
    void leavingAScreenReleasesItsStage() {
        // each stage's batch holds a shader; an earlier game keeps its main menu's
        new GameHarness().start();
        int before = ShaderProgram.getNumManagedShaderPrograms();
        GameHarness run = new GameHarness().start();
        // Starting the second game adds exactly one shader; every screen visited below must give
        // its shader back when left, so that the count ends at before + 1 again.
        assertEquals(before + 1, ShaderProgram.getNumManagedShaderPrograms(), "the loading screen's stage");
        for (String button : new String[]{"menu/puzzle.png", "menu/feed.png", "credits/privacy.png"}) {
            run.tap(run.button(button));
            run.tap(run.button("menu/back1.png"));
        }
        run.open(PuzzleLevelsTest.MENU, PuzzleLevelsTest.LEVELS[0]);
        run.back();
        run.tap(run.button("menu/back1.png"));
        run.screen(BabyPuzzleMenuMain.class);
        assertEquals(before + 1, ShaderProgram.getNumManagedShaderPrograms());
    }
}
