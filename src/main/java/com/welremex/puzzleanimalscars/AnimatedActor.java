/*
 * Animates an actor: act advances a clock and faces the actor along its velocity, and draw copies
 * the matching frame into the inherited region for the parent to draw.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class AnimatedActor extends GoodActor {
    public float elapsedTime = 0;
    private Animation<TextureRegion> animation = null;

    public void setAnimation(Animation<TextureRegion> animation) {
        this.animation = animation;
        TextureRegion keyFrame = animation.getKeyFrame(0);
        float width = keyFrame.getRegionWidth();
        float height = keyFrame.getRegionHeight();
        setSize(width, height);
        // A centred origin makes the rotation set in act pivot about the middle.
        setOrigin(width / 2, height / 2);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsedTime += delta;
        // At zero velocity the last heading is kept rather than snapping to atan2(0,0), which is
        // 0.
        if (veloX != 0 || veloY != 0) {
            setRotation(MathUtils.atan2(veloY, veloX) * MathUtils.radiansToDegrees);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Needs setAnimation first, because the animation field starts as null.
        TextureRegion keyFrame = animation.getKeyFrame(elapsedTime);
        region.setRegion(keyFrame);
        super.draw(batch, parentAlpha);
    }
}
