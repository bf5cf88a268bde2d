package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Balloon extends GoodActor {
    public float time;
    private final PuzzleBaby game;

    private TextureRegion region;

    public float aspeed, afrequencyy, aammplitude, ainitial;

    private TextureAtlas atlas2;

    public Balloon(PuzzleBaby game) {
        this.game = game;
        aspeed = MathUtils.random(0.5f, 2.0f) * 120;
        afrequencyy = MathUtils.random(0.5f, 0.7f) * 1f;
        aammplitude = MathUtils.random(0.9f, 4.2f) * 50;
        ainitial = MathUtils.random(0.5f, 4.2f) * 250;
        time = 0f;

        atlas2 = game.getAssetManager().get("menu/balloonatlas.atlas");


        String[] randomcats = {"a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10", "a11", "a12", "a13", "a14", "a15", "a16", "a17", "a18", "a19", "a20"};
        List<String> strlist = Arrays.asList(randomcats);
        Collections.shuffle(strlist);


        for (int i = 0; i < 20; i++) {
            region = atlas2.findRegion(randomcats[i]);
            setTexture(region);
            addAction(Actions.alpha(1));
            setPosition(-500, -500);
            setZIndex(1000);
        }
    }

    public void act(float delta) {
        super.act(delta);
        time += delta;

        float yon = 70f + aspeed * time;
        float xxxxx = (ainitial + aammplitude * MathUtils.sin(afrequencyy * yon * 2 * 3.14f / 500));

        setPosition(-(xxxxx - 990), yon);
    }

    public void disposeAtlas() {

        atlas2.dispose();
    }
}
