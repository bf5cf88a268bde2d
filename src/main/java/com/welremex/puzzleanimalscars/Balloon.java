/*
 * Floats a randomly textured balloon up the screen along a sine path. The constructor picks a
 * random speed of 60 to 240 units per second, wave frequency, amplitude, horizontal offset and one
 * region from the shuffled atlas names. act then recomputes the position from the elapsed time
 * each frame.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Arrays;
import java.util.Collections;

public class Balloon extends GoodActor {
    public float time;
    private final PuzzleBaby game;

    public float speed, frequency, amplitude, offset;

    private TextureAtlas atlas;

    public Balloon(PuzzleBaby game) {
        this.game = game;
        speed = MathUtils.random(0.5f, 2.0f) * 120;
        frequency = MathUtils.random(0.5f, 0.7f);
        amplitude = MathUtils.random(0.9f, 4.2f) * 50;
        offset = MathUtils.random(0.5f, 4.2f) * 250;
        time = 0f;

        atlas = game.getAssetManager().get("menu/balloonatlas.atlas");


        String[] regionNames = {"a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10", "a11", "a12", "a13", "a14", "a15", "a16", "a17", "a18", "a19", "a20"};
        Collections.shuffle(Arrays.asList(regionNames));


        for (int i = 0; i < 20; i++) {
            setTexture(atlas.findRegion(regionNames[i]));
            addAction(Actions.alpha(1));
            // Starts off-screen until the first act call places it.
            setPosition(-500, -500);
            setZIndex(1000);
        }
    }

    public void act(float delta) {
        super.act(delta);
        time += delta;

        float y = 70f + speed * time;
        // Example: with offset 500, amplitude 100 and frequency 0.5, at y=70 this gives
        // sin(0.44)≈0.43 and x≈543, drawn at 990-543≈447.
        float x = (offset + amplitude * MathUtils.sin(frequency * y * 2 * 3.14f / 500));

        setPosition(-(x - 990), y);
    }

    public void disposeAtlas() {

        atlas.dispose();
    }
}
