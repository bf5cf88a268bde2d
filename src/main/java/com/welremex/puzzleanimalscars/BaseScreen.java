/*
 * Base for the game's screens: a 1280 x 720 world, an empty create hook that AcceptPrivacy and
 * BabyFeedingMenu call from their constructors, and a render that clears to black, runs update and
 * then drives mainStage only when a subclass has set it.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class BaseScreen implements Screen {
    // the 1280 x 720 world and its proportions
    public float w = 1280f;
    public float h = 720f;
    public float viewWidth = 16f;
    public float viewHeight = 9f;
    public Stage mainStage;

    /**
     * The game is not kept here; subclasses store their own reference.
     */
    public BaseScreen(PuzzleBaby game) {
    }

    public void create() {
    }

    public abstract void update(float delta);

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        update(delta);
        if (mainStage != null) {
            mainStage.act(delta);
            mainStage.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        if (mainStage != null) {
            mainStage.getViewport().update(width, height, true);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    // leaving a screen disposes it, as the menus do
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
    }
}
