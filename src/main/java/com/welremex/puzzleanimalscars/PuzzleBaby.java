/*
 * Root game object that keeps the launcher's ad controller, builds one shared AssetManager at
 * startup and opens a LoadingScreen given this game.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

public class PuzzleBaby extends Game {
    public AdsController adsController;
    private AssetManager assetManager;

    public PuzzleBaby(AdsController adsController) {
        this.adsController = adsController;
    }

    @Override
    public void create() {
        // Made in create, not the constructor, so getAssetManager returns null before libGDX
        // starts the game.
        assetManager = new AssetManager();
        setScreen(new LoadingScreen(this));
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    @Override
    public void dispose() {
        super.dispose();
        assetManager.dispose();
    }
}
