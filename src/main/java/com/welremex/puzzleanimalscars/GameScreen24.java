/*
 * Runs one drag-and-drop matching puzzle level on a libGDX stage. show loads the level's atlas,
 * background and sounds, lays out sixteen targets at alpha 0.7 in three rows, and reveals shuffled
 * pieces one at a time at the left edge. Dropping a piece on its matching target snaps it there,
 * locks it and reveals the next piece in animalList order; dropping it on a wrong target sends it
 * back. Invisible tap zones and taps on pieces play sounds. After all sixteen are placed, a
 * victory sound plays and update spawns tappable bubbles; buttons or the back key switch screens,
 * and dispose tears down actors and unloads show's assets.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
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

public class GameScreen24 extends BaseScreen {
    /**
     * Keeps its own game reference because show, the listeners and update use it for the asset
     * manager, ads and screen changes; create is inherited, as this class does not declare it.
     */
    public GameScreen24(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    /**
     * Pieces already snapped onto their target, in placement order; its size picks the next piece
     * to reveal and detects completion.
     */
    private ArrayList<Animal> flaglist;
    /**
     * Pieces in shuffled order; the piece at index k is revealed once k pieces have been placed.
     */
    private ArrayList<Animal> animalList;
    private ArrayList<Force> forceList;
    /**
     * Invisible tap zones, one per target index, that only play sounds.
     */
    private ArrayList<GoodActor> soundList;
    private GoodActor background;
    private GoodActor bottomBar;
    private GoodActor song;
    private Texture backgroundTexture;
    private ImageButton back ,next;
    private Texture  backTexture ,nextTexture;
    /**
     * Used only as the counter of the piece-building loop in show.
     */
    int index;
    private Sound click ,ovazii;
    private Sound animalSound1a,animalSound2a,animalSound3a,animalSound4a,animalSound5a,animalSound6a,animalSound7a,animalSound8a;
    private Sound animalSound11a,animalSound12a,animalSound13a,animalSound15a,animalSound16a,animalSound17a,animalSound18a,animalSound19a;

    private TextureAtlas atlas;
    private TextureRegion name;
    private TextureRegion name2;

    private Sound whoosh;
    private Sound drop;
    /**
     * Raw Array that only grows while the level runs, so its size counts every bubble spawned,
     * including tapped ones.
     */
    private Array baloonlist;
    private float spawnTimer;
    /**
     * Seconds between bubble spawns, set to 0.95 at the end of show.
     */
    private float spawnInterval;
    private Force force;
    /**
     * Set in a piece's touchUp when the dropped piece overlaps any target, matching or not.
     */
    boolean overForce;
    private final PuzzleBaby game;
    /**
     * Volume passed to every play call on this screen.
     */
    float VOLUME =0.7f;
    // These  contain the current viewable game world
    private OrthographicCamera camera;
    /**
     * Piece names after shuffling; its length, 16, is the number of placements that completes the
     * level.
     */
    private String[] animalNameAll;

    @Override
    public void show() {
        // Only queues the assets; finishLoading below blocks until all are loaded, so every get in
        // show can succeed.
        game.getAssetManager().load("23slide/23atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr24.jpg", Texture.class);
        game.getAssetManager().load("sounds/1a_crane.ogg", Sound.class);
        game.getAssetManager().load("sounds/2a_bulldozer.ogg", Sound.class);
        game.getAssetManager().load("sounds/3a_cementtruck.ogg", Sound.class);
        game.getAssetManager().load("sounds/5a_roadroller.ogg", Sound.class);
        game.getAssetManager().load("sounds/7a_dumptruck.ogg", Sound.class);
        game.getAssetManager().load("sounds/12a_excavator.ogg", Sound.class);
        game.getAssetManager().load("sounds/18a_SUV.ogg", Sound.class);
        game.getAssetManager().load("sounds/loader.ogg", Sound.class);
        game.getAssetManager().load("sounds/19a_tractor.ogg", Sound.class);
        game.getAssetManager().finishLoading();
        // Stage width follows the view aspect ratio at height h; for example h of 720 with a 16:9
        // ratio gives 1280.
        mainStage = new Stage(new FitViewport(h*viewWidth /viewHeight, h));
        // The stage must be the input processor, or none of the listeners added below would
        // receive touches.
        Gdx.input.setInputProcessor(mainStage);
        // Catching the back key keeps the system from handling it, so update can return to the
        // menu instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // These two are fetched without being queued here, so they must already be loaded in the
        // shared asset manager.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");

        // Several fields take the same path, and the asset manager hands back the one loaded Sound
        // for a path, so they share an instance.
        animalSound1a = game.getAssetManager().get("sounds/1a_crane.ogg");
        animalSound2a = game.getAssetManager().get("sounds/2a_bulldozer.ogg");
        animalSound3a = game.getAssetManager().get("sounds/3a_cementtruck.ogg");
        animalSound4a = game.getAssetManager().get("sounds/2a_bulldozer.ogg");
        animalSound5a = game.getAssetManager().get("sounds/5a_roadroller.ogg");
        animalSound6a = game.getAssetManager().get("sounds/1a_crane.ogg");
        animalSound7a = game.getAssetManager().get("sounds/7a_dumptruck.ogg");
        animalSound8a = game.getAssetManager().get("sounds/7a_dumptruck.ogg");
        animalSound11a = game.getAssetManager().get("sounds/7a_dumptruck.ogg");
        animalSound12a = game.getAssetManager().get("sounds/12a_excavator.ogg");
        animalSound13a = game.getAssetManager().get("sounds/7a_dumptruck.ogg");
        animalSound18a = game.getAssetManager().get("sounds/18a_SUV.ogg");
        animalSound15a = game.getAssetManager().get("sounds/loader.ogg");
        animalSound16a = game.getAssetManager().get("sounds/5a_roadroller.ogg");
        animalSound17a = game.getAssetManager().get("sounds/loader.ogg");
        animalSound19a = game.getAssetManager().get("sounds/19a_tractor.ogg");

        //These parameters are added according to backgrounds size
        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr24.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // The background covers the area above the 80-pixel bottom bar placed later at y 0.
        background.setSize(w, 640);
        background.setPosition(0, 80);

        mainStage.addActor(background);

        atlas = game.getAssetManager().get("23slide/23atlas.atlas");

        // The index of each name, not the name, decides where that target is placed in the chain
        // below.
        String[] forceNameAll = { "S1a", "S2a", "S3a", "S4a", "S5a", "S6a", "S7a", "S8a",
                "S11a","S12a", "S13a", "S18a", "S15a", "S16a","S17a","S19a"};
        forceList = new ArrayList<Force>();
        int i;
        for ( i = 0; i < forceNameAll.length; ++i) {
            force = new Force(forceNameAll[i]);
            name = atlas.findRegion(forceNameAll[i]);
            // The filter is set on the whole atlas page texture that holds the region, not on the
            // region alone.
            name.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            force.setTexture(name);
            // Shrinks whatever size setTexture gave; the placement below uses this shrunken width.
            force.setWidth(force.getWidth() / 1.6f);
            force.setHeight(force.getHeight() / 1.6f);

            // Without a duration the alpha change applies on the next act, so targets look faded
            // at once.
            force.addAction(Actions.alpha(0.7f));
            force.setOriginCenter();
            force.setRectangleBoundary();
            forceList.add(force);

            mainStage.addActor(force);

            // X offsets are in multiples of the target's own width from the screen centre; for
            // example w of 1280 and width 100 put index 0 at 640 minus 280, which is 360.
            if (i ==0) {
                force.setPosition(w/2-force.getWidth() * 2.8f, 100 );

            }
            if (i ==1){
                force.setPosition(w/2-force.getWidth()*1.9f, 97);}
            if(i==2){
                force.setPosition(w/2-force.getWidth()*0.60f,  95);
            }
            if(i==3){
                force.setPosition(w/2 +force.getWidth()*0.40f, 97);}

            // Subtracting a negative multiple puts this target 1.4 of its widths to the right of
            // centre.
            if(i==5){
                force.setPosition(w/2 -force.getWidth()*-1.40f, 102);}
            if(i==6){
                // Indices 6 to 10 and 12 form the middle row, near y 310.
                force.setPosition(w/2 -force.getWidth()*4.6f, 310);}
            if(i==7){
                force.setPosition(w/2 -force.getWidth()*1.9f, 310);}
            if(i==8){
                force.setPosition(w/2 -force.getWidth()*0.30f, 310);}
            if(i==9){
                force.setPosition(w/2 +force.getWidth()*0.6f, 317);}
            if(i==10){
                force.setPosition(w/2 +force.getWidth()*1.8f, 317);}
            if(i==12){
                force.setPosition(w/2 -force.getWidth()*1.3f, 310);}

            if(i==11){
                // Indices 11, 4, 13, 14 and 15 form the top row, near y 530.
                force.setPosition(w/2 -force.getWidth()*1.5f, 535);}
            if(i==4){
                force.setPosition(w/2 -force.getWidth()*0.85f, 530);}
            if(i==13){
                force.setPosition(w/2 +force.getWidth()*0.3f, 535);}
            if(i==14){
                force.setPosition(w/2 +force.getWidth()*1.5f, 530);}
            if(i==15){
                force.setPosition(w/2 +force.getWidth()*3.0f, 535);}

        }


        animalNameAll = new String[] { "1a", "2a", "3a", "4a", "5a", "6a", "7a", "8a",
                "11a", "12a", "13a", "18a", "15a", "16a","17a","19a" };

        // Arrays.asList is backed by the array, so shuffling the list reorders animalNameAll
        // itself and the pieces are built in random order.
        Collections.shuffle(Arrays.asList(animalNameAll)); // here animalNameAll array shuffles

        flaglist = new ArrayList<Animal>();

        animalList = new ArrayList<Animal>();

        for (index = 0; index < animalNameAll.length; ++index) {
            final Animal animal = new Animal(animalNameAll[index]);
            name2 = atlas.findRegion(animalNameAll[index]);
            name2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth() / 1.6f);
            animal.setHeight(animal.getHeight() / 1.6f);
            animal.setOriginCenter();
            // Each new piece waits off screen until the placement count reveals it.
            animal.setPosition(-500, 500);
            animalList.add(animal);
            // flaglist is still empty while the pieces are built, so the first shuffled piece is
            // shown at the left edge at h/1.3.
            if (flaglist.size() == 0) {
                animalList.get(0).setPosition(0,h/1.3f);
            }

            animal.setRectangleBoundary();
            animal.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false gives this listener no drag or release events for a locked
                    // piece, though the sound listener added later still gets its touches.
                    if(animal.dragable == false){return false;}

                    // Stores the grab point in the piece's own coordinates and the touch in stage
                    // coordinates; touchDragged and a rejected drop use them.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();
                    // Clamps the piece to x from 0 to w minus its width and y from 80 to h minus
                    // its height, keeping it above the bottom bar.
                    if (animal.getX() < 0) {
                        animal.setX(0);
                    }
                    if (animal.getX() + animal.getWidth() > w) {
                        animal.setX(w - animal.getWidth());
                    }
                    if (animal.getY() < 80) {
                        animal.setY(80);
                    }
                    if (animal.getY() + animal.getHeight() > h) {
                        animal.setY(h - animal.getHeight());
                    }
                    return true;
                }

                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if(animal.dragable == false){return;}
                    // Local x and y minus the grab offset is the move that keeps the grabbed point
                    // under the finger.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    // Scaling without a duration enlarges the piece at once while it is dragged;
                    // toFront draws it above the other actors.
                    animal.addAction(Actions.scaleTo(1.1f, 1.1f));
                    animal.toFront();

                    if (animal.getX() < 0) {
                        animal.setX(0);
                    }
                    if (animal.getX() + animal.getWidth() > w) {
                        animal.setX(w - animal.getWidth());
                    }
                    if (animal.getY() < 80) {
                        animal.setY(80);
                    }
                    if (animal.getY() + animal.getHeight() > h) {
                        animal.setY(h - animal.getHeight());
                    }

                }

                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    overForce = false;
                    for (Force force : forceList) {
                        // The scale is reset on each pass so a drop outside every target also ends
                        // the enlargement.
                        animal.addAction(Actions.scaleTo(1.0f, 1.0f));
                        animal.toFront();
                        if (animal.overlaps(force, false)) {

                                overForce = true;
                            animal.addAction(Actions.scaleTo(1f, 1f));
                            // Only a piece whose index equals the target's index is accepted; any
                            // other overlap leaves overForce set for the snap-back.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                // Lines up the two origins, both centred; a target at x 300 with
                                // origin 50 and a piece with origin 40 give destX 310, centring
                                // the piece.
                                float destX = force.getOriginX()-animal.getOriginX()+force.getX();
                                float destY = force.getOriginY()-animal.getOriginY() + force.getY() ;
                                // Clearing dragable locks the piece so later touches on it are
                                // refused.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(destX, destY, 0.5f));
                                force.addAnimal(animal);
                                flaglist.add(animal);

                                // After k placements piece k moves to the start point; the
                                // sixteenth placement has no further piece to reveal.
                                if (flaglist.size() == 1)
                                    animalList.get(1).setPosition(0, h/1.3f);
                                if (flaglist.size() == 2)
                                    animalList.get(2).setPosition(0, h/1.3f);
                                if (flaglist.size() == 3)
                                    animalList.get(3).setPosition(0, h/1.3f);
                                if (flaglist.size() == 4)
                                    animalList.get(4).setPosition(0, h/1.3f);
                                if (flaglist.size() == 5)
                                    animalList.get(5).setPosition(0, h/1.3f);
                                if (flaglist.size() == 6)
                                    animalList.get(6).setPosition(0, h/1.3f);
                                if (flaglist.size() == 7)
                                    animalList.get(7).setPosition(0, h/1.3f);
                                if (flaglist.size() == 8)
                                    animalList.get(8).setPosition(0, h/1.3f);
                                if (flaglist.size() == 9)
                                    animalList.get(9).setPosition(0, h/1.3f);
                                if (flaglist.size() == 10)
                                    animalList.get(10).setPosition(0, h/1.3f);
                                if (flaglist.size() == 11)
                                    animalList.get(11).setPosition(0, h/1.3f);
                                if (flaglist.size() == 12)
                                    animalList.get(12).setPosition(0, h/1.3f);
                                if (flaglist.size() == 13)
                                    animalList.get(13).setPosition(0, h/1.3f);
                                if (flaglist.size() == 14)
                                    animalList.get(14).setPosition(0, h/1.3f);
                                if (flaglist.size() == 15)
                                    animalList.get(15).setPosition(0, h/1.3f);
                                // Plays the victory sound once all sixteen pieces are placed; this
                                // count also starts the bubble spawning in update.
                                if (flaglist.size() == animalNameAll.length) {
                                    ovazii.play(VOLUME);
                                }
                                // Returning here skips the snap-back and the clamps for an
                                // accepted piece.
                                return;
                            }
                        }
                    }
                    if (overForce == true) {
                        // Stage touch point minus grab offset is where the piece stood at
                        // touch-down, so a wrong drop glides back there over half a second.
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                    }
                    // A drop touching no target leaves the piece where it fell, only clamped into
                    // the play area.
                    if (animal.getX() < 0) {
                        animal.setX(0);
                    }
                    if (animal.getX() + animal.getWidth() > w) {
                        animal.setX(w - animal.getWidth());
                    }
                    if (animal.getY() < 80) {
                        animal.setY(80);
                    }
                    if (animal.getY() + animal.getHeight() > h) {
                        animal.setY(h - animal.getHeight());
                    }
                }
            });
            mainStage.addActor(animal);
        }

    //here sounds begin
    soundList =new  ArrayList<GoodActor>();

        // Builds one tap zone per target index, sized and placed by hand near the target rows at y
        // 97, 310 and 535.
        for (int y = 0; y < forceNameAll.length; y++) {
        song = new GoodActor();
        song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
        if (y==0){song.setSize(160,190);
            song.setPosition(80, 97);}
        if (y==1){song.setSize(200,90);
            song.setPosition(260, 97);}
        if (y==2){song.setSize(250,110);
            song.setPosition(490, 97);}
        if (y==3){song.setSize(230,110);
            song.setPosition(770, 97);}
        if (y==5){song.setSize(240,90);
            song.setPosition(1000, 97);}
        if (y==7){song.setSize(150,90);
            song.setPosition(50,310);}
        if (y==6){song.setSize(210,110);
            song.setPosition(210, 310);}
        if (y==12){song.setSize(140,90);
            song.setPosition(440, 310);}
        if (y==8){song.setSize(150,90);
            song.setPosition(600, 310);}
        if (y==9){song.setSize(210,110);
            song.setPosition(780, 310);}
        if (y==10){song.setSize(230,110);
            song.setPosition(1020, 310);}

        if(y==11){song.setSize(180,110);
            song.setPosition(320,535);}
        if(y==4){song.setSize(140,110);
            song.setPosition(520,535);}
        if(y==13){song.setSize(140,110);
            song.setPosition(700, 535);}
        if (y == 14) {
            song.setSize(110, 90);
            song.setPosition(880, 535);
        }
        if (y == 15) {
            song.setSize(120, 90);
            song.setPosition(1020, 535);
        }
        // At alpha 0 the zone is invisible, but the stage still hits it, so taps reach its
        // listener.
        song.addAction(Actions.alpha(0f));
        soundList.add(song);
        mainStage.addActor(song);
    }

    for ( GoodActor soun : soundList) {
        // Finds its own zone by reference in soundList and plays that index's sound; a zone not
        // found in the list plays nothing.
        soun.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(soun == soundList.get(0)){animalSound1a.play(VOLUME);}
                if(soun == soundList.get(1)){animalSound2a.play(VOLUME);}
                if(soun == soundList.get(2)){animalSound3a.play(VOLUME);}
                // Slot 3 plays the same field as slot 14.
                if(soun == soundList.get(3)){ animalSound17a.play(VOLUME);}
                if(soun == soundList.get(4)){animalSound5a.play(VOLUME);}

                if(soun == soundList.get(5)){ animalSound6a.play(VOLUME);}
                if(soun == soundList.get(6)){ animalSound7a.play(VOLUME);}
                if(soun == soundList.get(7)){animalSound8a.play(VOLUME);}
                if(soun == soundList.get(8)){ animalSound11a.play(VOLUME);}
                if(soun == soundList.get(9)){animalSound12a.play(VOLUME);}

                if(soun == soundList.get(10)){ animalSound13a.play(VOLUME);}
                if(soun == soundList.get(11)){animalSound18a.play(VOLUME);}
                if(soun == soundList.get(12)){ animalSound15a.play(VOLUME);}
                if(soun == soundList.get(13)){animalSound16a.play(VOLUME);}
                if(soun == soundList.get(14)){ animalSound17a.play(VOLUME);}

                if(soun == soundList.get(15)){ animalSound19a.play(VOLUME);}


                return true;
            }
        });
    }


    for (final Animal animal : animalList) {
        // This second listener runs with the drag listener on every touch, so tapping a piece,
        // even a locked one, plays its sound.
        animal.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Names are compared with ==, so a match needs getAnimalName to return the very
                // literal instance taken from animalNameAll; a name built at runtime would never
                // match.
                if (animal.getAnimalName() == "1a") {animalSound1a.play(VOLUME);}
                if (animal.getAnimalName() == "2a") {animalSound2a.play(VOLUME);}
                if (animal.getAnimalName() == "3a") {animalSound3a.play(VOLUME);}
                // Piece 4a plays the same field as piece 17a.
                if (animal.getAnimalName() == "4a") {animalSound17a.play(VOLUME);}
                if (animal.getAnimalName() == "5a") {animalSound5a.play(VOLUME);}

                if (animal.getAnimalName() == "6a") {animalSound6a.play(VOLUME);}
                if (animal.getAnimalName() == "7a") {animalSound7a.play(VOLUME);}
                if (animal.getAnimalName() == "8a") {animalSound8a.play(VOLUME);}
                if (animal.getAnimalName() == "11a") {animalSound11a.play(VOLUME);}
                if (animal.getAnimalName() == "12a") {animalSound12a.play(VOLUME);}

                if (animal.getAnimalName() == "13a") {animalSound13a.play(VOLUME);}
                if (animal.getAnimalName() == "18a") {animalSound18a.play(VOLUME);}
                if (animal.getAnimalName() == "15a") {animalSound15a.play(VOLUME);}
                if (animal.getAnimalName() == "16a") {animalSound16a.play(VOLUME);}
                if (animal.getAnimalName() == "17a") {animalSound17a.play(VOLUME);}
                if (animal.getAnimalName() == "19a") {animalSound19a.play(VOLUME);}
                return true;
            }
        });
    }
    //here sounds end



        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        // A new list each time show runs, so the spawn cap in update counts again from zero.
        baloonlist = new Array();

        bottomBar = new GoodActor();
                bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        // This 80-pixel strip at the bottom is the area the drag clamps keep pieces out of.
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);

        game.adsController.showAds(true);

        //back key button
        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click listener, added when it is built and so run first,
                // toggles checked on a completed click; a release off the button leaves it
                // unchecked and does nothing.
                if (back.isChecked()) {

                    // Stopping the victory sound keeps it from playing on into the next screen.
                    ovazii.stop();
                    game.setScreen(new BabyPuzzleMenu(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true is needed for this listener to receive the matching touchUp.
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(back);


        nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80, 80);
        next.setPosition(1190, 630);
        next.addListener(new InputListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(next.isChecked()){
                    ovazii.stop();
                    // Moves on to the next level screen, after stopping the victory sound the same
                    // way as back.
                    game.setScreen(new GameScreen4(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);

        // here is constructor for camera
        camera = new OrthographicCamera();
        // The camera uses the same width and height as the stage viewport.
        camera.setToOrtho(false, h*viewWidth /viewHeight, h);
        spawnTimer = 0;
        spawnInterval = 0.95f;
    }

    @Override
    public void update(float delta) {

        // Possible only because show catches the back key.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }

        camera.update();


        // Bubbles spawn only after all pieces are placed, and the spawned count never drops, so at
        // most 21 appear per visit; once the cap is reached this whole block, cull included, stops
        // running.
        if(flaglist.size() == animalNameAll.length & baloonlist.size<21)
        {
            spawnTimer += delta;
            if (spawnTimer > spawnInterval) {
                // Subtracting instead of resetting carries the remainder over, so a timer at 0.98
                // keeps 0.03 and the pace stays at one per 0.95 seconds.
                spawnTimer -= spawnInterval;
                final Bubble b = new Bubble(game);
                b.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Tapping removes the bubble from the stage, but it stays in baloonlist
                        // and still counts toward the cap.
                        b.remove();
                        drop.play(VOLUME);
                        return true;
                    }




                });

                baloonlist.add(b);
                mainStage.addActor(b);
                // this adds the bubble to the actors to update and draw, using libGDX
            }
          // here some actors are removed
            for (Actor actor : new Array<>(mainStage.getActors())) {
                // Removes any actor past the right or top edge, not only bubbles.
                if (actor.getX() > w || actor.getY() > h) {
                    actor.remove();
                    continue;
                }
            }
        }
    }

    @Override
    public void dispose() {
        background.destroy();
        back.remove();
        for(Animal animal: animalList){
            animal.destroy();
        }
        animalList.clear();
        for(Force force: forceList){
            force.destroy();
        }
        forceList.clear();
        // flaglist holds the same Animal objects as animalList, those that were placed.
        for(Animal animal: flaglist){
            animal.destroy();
        }
        flaglist.clear();

        // Unloads the atlas and, after the stage is disposed, the sounds queued in show; click,
        // ovazii and the background texture are not unloaded here.
        game.getAssetManager().unload("23slide/23atlas.atlas");
        baloonlist.clear();
        mainStage.dispose();
        game.getAssetManager().unload("sounds/1a_crane.ogg");
        game.getAssetManager().unload("sounds/2a_bulldozer.ogg");
        game.getAssetManager().unload("sounds/3a_cementtruck.ogg");
        game.getAssetManager().unload("sounds/5a_roadroller.ogg");
        game.getAssetManager().unload("sounds/7a_dumptruck.ogg");
        game.getAssetManager().unload("sounds/12a_excavator.ogg");
        game.getAssetManager().unload("sounds/18a_SUV.ogg");
        game.getAssetManager().unload("sounds/loader.ogg");
        game.getAssetManager().unload("sounds/19a_tractor.ogg");

    }

}
