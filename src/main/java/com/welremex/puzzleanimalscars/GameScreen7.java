/*
 * Builds and runs one puzzle level. In show it loads the level atlas and background and lays out
 * eleven faded silhouettes at fixed spots. It then creates eleven matching pieces in shuffled
 * order and reveals them one at a time at a start spot on the left. Releasing a dragged piece over
 * its own silhouette snaps it into place and reveals the next piece, while releasing it over a
 * different silhouette sends it back. The count of placed pieces in flaglist drives both the
 * reveal order and the ending: once every piece is placed a sound plays and update starts spawning
 * tappable balloons.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class GameScreen7 extends BaseScreen {
    float VOLUME=0.7f;
    private ImageButton back, next;
    private GoodActor background,bottomBar;
    private TextureRegion  name, name2;
    private Sound ovazii,drop, click, smile, whoosh;
    private OrthographicCamera camera;
    private float spawnTimer, spawnInterval;
    private Array baloonlist;
    private Texture backgroundTexture,backTexture,nextTexture;
    private TextureAtlas atlas;
    private ArrayList<Animal> animalList;
    private Force force;
    private String[] animalNameAll;
    boolean overForce;
    int currentIndex;
    private ArrayList<Force> forceList;
    private ArrayList<Animal> flaglist;
    private final PuzzleBaby game;

    public GameScreen7(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    public void show() {

        game.getAssetManager().load("7slide/7atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr7.jpg", Texture.class);

        // Blocks until the queued atlas and background are loaded, so the get calls below can
        // succeed; the sounds and menu images fetched later are not queued here and must already
        // be in the asset manager.
        game.getAssetManager().finishLoading();

        spawnTimer = 0;
        spawnInterval = 0.7f;

        // World height is h and width is scaled by the viewWidth/viewHeight ratio, so the layout
        // keeps that aspect ratio on any screen.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the platform from handling the key itself, leaving update to return
        // to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);


        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        smile = game.getAssetManager().get("sounds/smile.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr7.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // The background sits just above the 80-unit bottom bar, which is added later at y 0.
        background.setSize(w, 660);
        background.setPosition(0,80);

        mainStage.addActor(background);

        atlas = game.getAssetManager().get("7slide/7atlas.atlas");

        String[] forceNameAll = {"Sblack", "Sblue", "SdarkHare", "Sflower", "Sblond", "Sgreen", "Sred", "Sryz", "Ssiren", "SyellowHare", "SyellowSwing"};
        forceList = new ArrayList<Force>();
        for(int i=0; i<11; i++){
            force= new Force(forceNameAll[i]);
            name  = atlas.findRegion(forceNameAll[i]);
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            force.setTexture(name);// the silhouette's image
            // Shrinking to 1/1.3 of the region size must come before setOriginCenter and
            // setRectangleBoundary, since both read the current width and height, and the hit
            // polygon copies the origin only once, when it is built.
            force.setWidth(force.getWidth()/1.3f);
            force.setHeight(force.getHeight()/1.3f);
            force.setOriginCenter();
            force.setRectangleBoundary();// a rectangular outline
            // GoodActor.draw multiplies this alpha in, so silhouettes render at 70% opacity.
            force.addAction(Actions.alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);


            // Hand-tuned spots per index, matching forceNameAll[i]; several use the silhouette's
            // already scaled width, so they must stay after the resize above.
            if (i==0){ force.setPosition(w/14, 120);}
            if (i==1){ force.setPosition(w/2.8f, 100);}
            if (i==2){ force.setPosition(w/2+force.getWidth()*1.9f, 140);}
            if (i==3){ force.setPosition(w/2+force.getWidth()/5.5f, 100);}
            if (i==4){ force.setPosition(w/4.8f, 110);}
            if (i==5){ force.setPosition(w/2+force.getWidth(), 360);}
            if (i==6){ force.setPosition(w/2+force.getWidth()/1.0f, 120);}
            if (i==7){ force.setPosition(w/2-force.getWidth(), 370);}
            if (i==8){ force.setPosition(w/4, 280);}
            if (i==9){ force.setPosition(w/2+force.getWidth()/4.0f, 380);}
            if (i==10){ force.setPosition(w/2+force.getWidth()*1.9f, 330);}
        }
        animalNameAll = new String[]{"black", "blue", "darkHare", "flower", "blond", "green", "red", "ryz", "siren", "yellowHare", "yellowSwing"};
        // Arrays.asList is backed by the array, so this shuffles animalNameAll itself and the
        // pieces below are created, and later revealed, in a random order each time show runs.
        Collections.shuffle(Arrays.asList(animalNameAll));
        flaglist=new ArrayList<Animal>();
        animalList=new ArrayList<Animal>();
        for(currentIndex=0; currentIndex<animalNameAll.length; currentIndex++){
            final Animal animal= new Animal(animalNameAll[currentIndex]);
            name2  = atlas.findRegion(animalNameAll[currentIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            // Pieces are shrunk to 1/1.2 of their region size, then shown at 0.9 scale until they
            // are dragged.
            animal.setWidth(animal.getWidth()/1.2f);
            animal.setHeight(animal.getHeight()/1.2f);
            animal.addAction(Actions.scaleTo(0.9f, 0.9f));
            animal.setOriginCenter();
            // Every piece starts at x -500, off the left edge; only the revealed one is moved on
            // screen.
            animal.setPosition(-500,560);// parked off screen
            animalList.add(animal);
            System.out.println(animalList.size());

            // No piece is placed while the screen is being built, so this always puts the first
            // piece of the shuffled order at the start spot (w/20, h/1.5).
            if (flaglist.size()==0){animalList.get(0).setPosition(w/20,h/1.5f);}// show the first

            animal.setRectangleBoundary();
            animal.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false for a placed piece declines the touch, so this listener gets
                    // no drag or release for it.
                    if (!animal.dragable) return false;
                    // The local grab point is kept to hold it under the finger while dragging and
                    // to restore the pickup position on a wrong drop.
                    animal.offsetY = y;// where the touch is on the piece
                    animal.offsetX = x;
                    animal.originalX = event.getStageX(); //where the touch is on the stage
                    animal.originalY = event.getStageY();

                    // Clamps x to [0, w - width] and y to [80, h - height], keeping the piece
                    // above the 80-unit bottom bar.
                    if (animal.getX()<0){ animal.setX(0);}// keep it on the screen
                    if (animal.getX()+animal.getWidth()>w){ animal.setX(w-animal.getWidth());}
                    if (animal.getY()<80){ animal.setY(80);}
                    if (animal.getY()+animal.getHeight()>h){ animal.setY(h-animal.getHeight());}

                    // Returning true claims the touch, so touchDragged and touchUp are delivered
                    // to this listener.
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!animal.dragable) return;
                    // x and y are local to the piece, so moving by their difference from the grab
                    // offset keeps the same point under the finger; e.g. grabbed at local (50,20),
                    // a drag reported at (58,15) moves it by (8,-5).
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);// follow the drag
                    // The piece grows back to full scale while dragged, and toFront draws it above
                    // the other pieces and silhouettes.
                    animal.addAction(Actions.scaleTo(1.0f, 1.0f));
                    animal.toFront();
                    if (animal.getX()<0){ animal.setX(0);}// keep it on the screen
                    if (animal.getX()+animal.getWidth()>w){ animal.setX(w-animal.getWidth());}
                    if (animal.getY()<80){ animal.setY(80);}
                    if (animal.getY()+animal.getHeight()>h){ animal.setY(h-animal.getHeight());}
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    overForce = false;
                    // Passing false only tests for overlap without pushing the piece; overlaps
                    // also needs more than half a unit of depth, so a grazing touch does not
                    // count.
                    for (Force gate : forceList) if (animal.overlaps(gate, false)) {  // dropped over a silhouette, no collision push
                        overForce = true;
                        animal.toFront();
                        animal.addAction(Actions.scaleTo(1.0f, 1.0f));
                        // A match compares the piece's and silhouette's indexes, so a wrong
                        // silhouette earlier in the list only sets overForce and the loop keeps
                        // looking.
                        if (animal.getAnimalIndex() == gate.getForceIndex()) { // the right one
                            // Aligns the two centers, since both origins were set to the center;
                            // e.g. a silhouette at x 300 with origin 100 and a piece with origin
                            // 90 give 300 + 100 - 90 = 310, putting both centers at x 400.
                            float targetX = gate.getOriginX() - animal.getOriginX() + gate.getX();// the silhouette's position
                            float targetY = gate.getOriginY() - animal.getOriginY() + gate.getY();// the silhouette's position
                            // Locking the piece first stops further drags from moving it while the
                            // 0.5 s snap runs.
                            animal.dragable = false;
                            animal.addAction(Actions.moveTo(targetX, targetY, 0.5f));// move it into place
                            gate.addAnimal(animal);// the silhouette keeps it
                            // flaglist's size is the count of placed pieces; with k placed, the
                            // chain below moves animalList.get(k) to the start spot, e.g. the
                            // third correct drop reveals index 3, and after the eleventh there is
                            // nothing left to reveal.
                            flaglist.add(animal);
                            // then show the next piece
                            if(flaglist.size()==1) animalList.get(1).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==2) animalList.get(2).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==3) animalList.get(3).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==4) animalList.get(4).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==5) animalList.get(5).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==6) animalList.get(6).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==7) animalList.get(7).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==8) animalList.get(8).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==9) animalList.get(9).setPosition(w/20,h/1.5f);
                            if(flaglist.size()==10) animalList.get(10).setPosition(w/20,h/1.5f);


                            // animalNameAll has eleven names, so this fires only on the final
                            // placement.
                            if (flaglist.size() == animalNameAll.length) { // all placed

                                ovazii.play(1f);

                            }
                            // Returning here skips the bounce-back and the clamping below, so
                            // neither touches a piece that is moving into place.
                            return;
                        }
                    }
                    if (overForce) {// over the wrong silhouette
                        // originalX/Y minus the local offset is where the piece stood at pickup;
                        // e.g. pressed at stage (400,300) with offset (50,20) sends it back to
                        // (350,280). A drop over no silhouette skips this and the piece stays
                        // where it was released.
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f)); // back to where it was picked up
                        animal.addAction(Actions.scaleTo(0.9f, 0.9f));
                    }
                    if (animal.getX()<0){ animal.setX(0);}// keep it on the screen
                    if (animal.getX()+animal.getWidth()>w){ animal.setX(w-animal.getWidth());}
                    if (animal.getY()<80){ animal.setY(80);}
                    if (animal.getY()+animal.getHeight()>h){ animal.setY(h-animal.getHeight());}
                }

            });

            mainStage.addActor(animal);
        }

        // A second listener on every piece plays the smile sound on each press; it does not check
        // dragable, so placed pieces still play it.
        for (  Animal a : animalList)  {
            a.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    smile.play(VOLUME);
                    return true;
                }
            });
        }
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        // Counts every balloon ever spawned; popping one only removes it from the stage, so update
        // stops spawning once 21 have been made.
        baloonlist= new Array();
        bottomBar=new GoodActor();
        bottomBar.setTexture((Texture)game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w,80);
        bottomBar.setPosition(0,0);
        mainStage.addActor(bottomBar);
        game.adsController.showAds(true);
        // buttons
        backTexture=game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back= new ImageButton(new TextureRegionDrawable( new TextureRegion(backTexture)));// back to the menu
        back.setSize(80,80);
        // Fixed world coordinates in the top right; next sits 80 units to the right of back.
        back.setPosition(1110f,630);
        back.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Acts only while the button reports itself checked; the completion sound is
                // stopped before the screen switches.
                if (back.isChecked()) {

                    ovazii.stop();
                    game.adsController.showInterstitial();
                    game.setScreen(new BabyPuzzleMenu(game));// back to the menu

                }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        } );
        mainStage.addActor(back);
        nextTexture=game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next= new ImageButton(new TextureRegionDrawable( new TextureRegion(nextTexture)));// next level
        next.setSize(80,80);
        next.setPosition(1190f,630);
        next.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if( next.isChecked())
                {

                    ovazii.stop();
                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen8(game));// next level
                }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        } );
        mainStage.addActor(next);

        // the camera
        camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);
        spawnTimer = 0;
        // This 0.95 s overrides the 0.7 s set at the top of show, so it is the interval update
        // uses.
        spawnInterval = 0.95f;
    }


    /**
     * On each call it returns to the menu on BACK; once every piece is placed, it spawns a balloon
     * each time spawnTimer passes spawnInterval, until 21 have been made.
     */
    public void update (float delta) {
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));

        }

        camera.update();
        if(flaglist.size()==animalNameAll.length &&  baloonlist.size<21) {


            spawnTimer +=delta;
            if(spawnTimer>spawnInterval) {
                // Subtracting rather than zeroing keeps the overshoot; e.g. with 0.95 s and a
                // timer of 1.0, 0.05 carries into the next interval.
                spawnTimer -= spawnInterval;

                final Balloon balloon = new Balloon(game);
                balloon.addListener(new InputListener(){
                    @Override
                    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
                        // Popping removes the balloon from the stage but leaves it in baloonlist,
                        // so popped balloons still count toward the 21.
                        balloon.remove();
                        drop.play(0.8f);
                        return true;
                    }
                } );
                baloonlist.add(balloon);
                mainStage.addActor(balloon);
            }
            // Iterates over a copy because remove changes the stage's actor array; any actor, not
            // just balloons, is dropped once its x passes w or its y passes h.
            for (Actor eBall : new Array<>(mainStage.getActors())) {
                if ( eBall.getX() > w ||  eBall.getY() > h) {

                    eBall.remove();

                }
            }

        }
    }

    @Override
    public void dispose() {
        background.destroy();
        back.remove();
        for (  Animal a : animalList ) {
            a.destroy();
        }
        animalList.clear();
        for (  Force f : forceList ) {
            f.destroy();
        }
        forceList.clear();
        for (  Animal af : flaglist ) {
            af.destroy();
        }
        flaglist.clear();

        // Unloading the atlas frees its textures through the asset manager, so the regions held by
        // pieces and silhouettes must not be drawn after this.
        game.getAssetManager().unload("7slide/7atlas.atlas");
        baloonlist.clear();
        mainStage.dispose();

    }

}
