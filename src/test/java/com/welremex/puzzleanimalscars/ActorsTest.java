/*
 * Checks two actor behaviours: an AnimatedActor turns to face its velocity, and a GoodActor drawn
 * inside a half-transparent group draws with that group's alpha.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ActorsTest {
    @Test
    void aMovingActorFacesWhereItGoes() {
        AnimatedActor actor = new AnimatedActor();
        actor.veloX = 100;
        actor.act(0.1f);
        // With veloX 100 and veloY 0 the heading is 0 degrees; switching to veloY 100 with veloX 0
        // gives 90.
        assertEquals(0, actor.getRotation(), 0.5f);
        actor.veloX = 0;
        actor.veloY = 100;
        actor.act(0.1f);
        assertEquals(90, actor.getRotation(), 0.5f);
    }

    @Test
    void anActorFadesWithItsGroup() {
        // the harness's headless application and its GL
        GameHarness.delta = 1 / 60f;
        float[] alpha = new float[1];
        // The batch records its colour's alpha only when a region is drawn through this rotated
        // overload, so the actor must draw through it for the check to pass.
        SpriteBatch batch = new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
                             float height, float scaleX, float scaleY, float rotation) {
                alpha[0] = getColor().a;
            }
        };
        Group faded = new Group();
        faded.getColor().a = 0.5f;
        faded.addActor(new GoodActor());
        batch.begin();
        faded.draw(batch, 1);
        batch.end();
        assertEquals(0.5f, alpha[0], 0.01f);
    }
}
