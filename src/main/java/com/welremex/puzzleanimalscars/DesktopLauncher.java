/*
 * Starts the game in a 1280x720 desktop window titled for the app, giving it a StubAdsController
 * as its ad implementation.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Baby Puzzle Animals Cars");
        config.setWindowedMode(1280, 720);
        // The ad controller goes in at construction, so it is set before libGDX calls create.
        new Lwjgl3Application(new PuzzleBaby(new StubAdsController()), config);
    }
}
