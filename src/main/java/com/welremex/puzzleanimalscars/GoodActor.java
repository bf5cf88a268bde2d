/*
 * Base actor for drawable game objects: a scene2d Group that draws one texture region sized to its
 * source, moves by a per-second velocity in each act, and can carry a rectangular hit polygon for
 * overlap tests between actors. The polygon must be built with setRectangleBoundary after size and
 * origin are final, since getBoundingPolygon refreshes only position and rotation.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GoodActor extends Group {
    public String[] forceNameAll;
    public TextureRegion region = new TextureRegion();

    public float veloX;

    Rectangle boundary =new Rectangle();
    public float veloY = 0;
    public Polygon boundingPolygon = null;



    public GoodActor() {

    }

    public void destroy() {
        this.remove();
    }


    public void setOriginCenter(){
        // Only warns; the origin is still set from whatever size is present.
        if(getWidth()==0){
            System.err.println("error: actor size not set");
        }
        setOrigin(getWidth()/2,getHeight()/2);

    }

    public void setTexture(TextureRegion region) {
        // Sizes the actor to the region's pixel size and replaces any earlier size, so callers
        // scale after this call.
        setWidth(region.getRegionWidth());
        setHeight(region.getRegionHeight());
        this.region.setRegion(region);
    }


    public void setTexture(Texture texture) {
        setWidth(texture.getWidth());
        setHeight(texture.getHeight());
        this.region.setRegion(texture);
    }

    public void setRectangleBoundary(){
        float w = getWidth();
        float h = getHeight();
        float[] vertices = {0,0,  w,0,  w,h,  0,h};// a rectangle
        boundingPolygon = new Polygon(vertices);
        // The polygon keeps this origin for rotation; a later setOrigin on the actor does not
        // reach it.
        boundingPolygon.setOrigin(getOriginX(), getOriginY());
    }

    public Polygon getBoundingPolygon(){
        // Position and rotation are synced on each call but scale is not, so a piece drawn at 0.9
        // scale is still tested at full size; setRectangleBoundary must have run first or the
        // polygon is null.
        boundingPolygon.setPosition(getX(),getY());
        boundingPolygon.setRotation(getRotation());
        return boundingPolygon;
    }

    public boolean overlaps(GoodActor other, boolean collisionPhysics){
        Polygon poly1=this.getBoundingPolygon();
        Polygon poly2=other.getBoundingPolygon();

        //Fast check using rectangle boundaries
        if(poly1.getBoundingRectangle()
                .overlaps(poly2.getBoundingRectangle()) == false){
            return false;
        }
        // Separating-axis test on the two convex polygons; mtv receives the push direction and
        // depth.
        Intersector.MinimumTranslationVector mtv = new Intersector.MinimumTranslationVector();
        boolean polygonOverlap = Intersector.overlapConvexPolygons(poly1, poly2, mtv);

        if(polygonOverlap && collisionPhysics){
            // With collisionPhysics on, only this actor is pushed out along the minimum
            // translation vector; the other one never moves.
            this.moveBy(mtv.normal.x * mtv.depth, mtv.normal.y * mtv.depth);
        }
        // Contacts half a unit deep or less count as no overlap, even though the polygons touch.
        return polygonOverlap && mtv.depth>0.5f;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Velocity is in units per second and is scaled by the frame delta.
        moveBy(veloX * delta, veloY * delta);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Alpha is multiplied by parentAlpha so fades on this actor or its parents, such as the
        // silhouettes' 0.7, show up.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        if (isVisible()) {
            batch.draw(region,
                    getX(), getY(), getOriginX(), getOriginY(), getWidth(),
                    getHeight(), getScaleX(), getScaleY(), getRotation());
        }
        // Children are drawn afterwards, on top of this actor's own region.
        super.draw(batch, parentAlpha);
    }



}
