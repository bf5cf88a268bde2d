/*
 * Runs one drag-and-drop picture puzzle: nineteen translucent silhouettes are laid out over a
 * background, and the matching pieces are handed out one at a time at the left edge for the player
 * to drag onto them. show() loads the assets and builds everything on one Stage: the silhouettes,
 * the shuffled pieces, invisible sound hotspots, and back/next buttons. Each correct drop locks
 * the piece, records it in flaglist and releases the next piece. When flaglist reaches the full
 * count, a completion sound plays and update() starts spawning tappable bubbles. dispose()
 * destroys the actors and unloads the files that show() queued.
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

/**
 * Relies on BaseScreen for mainStage and the sizes w, h, viewWidth and viewHeight used throughout.
 */
public class GameScreen11 extends BaseScreen {

    /**
     * One atlas holds both the silhouette regions (names starting with S) and the piece regions.
     */
    private TextureAtlas atlas;
    /**
     * Silhouettes in the order of the s array in show(); touchUp scans this list to find where a
     * piece was dropped.
     */
    private ArrayList<Force> forceList;
    /**
     * Reused as the building variable in show(); the touchUp loop declares its own variable of the
     * same name.
     */
    private Force force;
    /**
     * Pieces dropped on their correct silhouette, in placement order; its size decides which piece
     * is released next and when the puzzle is complete.
     */
    private ArrayList<Animal> flaglist;

    /**
     * Shuffled in place in show(), so its order is the order in which pieces are offered to the
     * player.
     */
    private String[] animalNameAll;

    /**
     * Loop counter for building the pieces; the drag listeners capture the local animal, not this
     * value.
     */
    int index;

    private GoodActor background, bottomBar, song;
    private Texture backgroundTexture, backTexture, nextTexture;
    private ArrayList<Animal> animalList;
    private TextureRegion name,name2;
    private OrthographicCamera camera;
    private final PuzzleBaby game;
    private ImageButton back, next;
    /**
     * Several of these fields fetch the same path (pickuptruck three times, airplane, sedan, boat
     * and bus twice), so they share one loaded Sound instance.
     */
    private Sound click, ovazii, taxiSound,airplaneSound,sedanSound,balloonSound,pickupTruckSound,scooterSound,pickupTruckSound2,airplaneSound2,loaderSound,boatSound,busSound,
        boatSound2, convertibleSound, garbageTruckSound,busSound2,sedanSound2, yachtSound, pickupTruckSound3,helicopterSound;
    /**
     * Invisible touch areas, index-aligned with forceList: entry i sits near silhouette i and
     * plays the same sound as the matching piece.
     */
    private ArrayList<GoodActor> soundList;

    private Sound drop;
    /**
     * Every bubble spawned is added and none is removed, even when tapped, so its size counts
     * spawns rather than live bubbles.
     */
    private Array baloonlist;
    /**
     * Accumulates frame time between bubble spawns; spawnInterval is the gap in seconds.
     */
    private float spawnTimer;
    private float spawnInterval;

/**
 * Shared volume for the click and every vehicle sound.
 */
float VOLUME=0.7f;
    /**
     * Set during touchUp when the dropped piece overlaps at least one silhouette, right or wrong.
     */
    boolean overForce;

    public GameScreen11(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {

        // Loads are only queued here; finishLoading below blocks until all are ready, so the get
        // calls that follow can return them.
        game.getAssetManager().load("11slide/11atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr11.jpg", Texture.class);
        game.getAssetManager().load("sounds/Taxi.ogg", Sound.class);
        game.getAssetManager().load("sounds/airplane.ogg", Sound.class);
        game.getAssetManager().load("sounds/sedan.ogg", Sound.class);
        game.getAssetManager().load("sounds/Balloon.ogg", Sound.class);
        game.getAssetManager().load("sounds/pickuptruck.ogg", Sound.class);
        game.getAssetManager().load("sounds/Scooter.ogg", Sound.class);
        game.getAssetManager().load("sounds/loader.ogg", Sound.class);
        game.getAssetManager().load("sounds/boat.ogg", Sound.class);
        game.getAssetManager().load("sounds/bus.ogg", Sound.class);
        game.getAssetManager().load("sounds/convertible.ogg", Sound.class);
        game.getAssetManager().load("sounds/garbagetruck.ogg", Sound.class);
        game.getAssetManager().load("sounds/yacht.ogg", Sound.class);
        game.getAssetManager().load("sounds/helicopter.ogg", Sound.class);
        game.getAssetManager().finishLoading();  // load assets
        // Both values are assigned again at the end of show(), so the interval update() actually
        // uses is 0.95 seconds.
        spawnTimer = 0;
        spawnInterval = .7f;
        // World height is h and width keeps the viewWidth:viewHeight ratio, e.g. h = 720 with a
        // 16:9 ratio gives a world 1280 wide.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        // The stage receives all touches; catching BACK stops the system from handling the Android
        // back key so update() can send the player to the menu instead.
        Gdx.input.setInputProcessor(mainStage);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

// take the assets loaded above
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        // Asking the manager for an already-loaded path returns the same object, so the duplicate
        // fields below need no extra loading.
        taxiSound = game.getAssetManager().get("sounds/Taxi.ogg");
        airplaneSound = game.getAssetManager().get("sounds/airplane.ogg");
        sedanSound = game.getAssetManager().get("sounds/sedan.ogg");
        balloonSound = game.getAssetManager().get("sounds/Balloon.ogg");;
        pickupTruckSound = game.getAssetManager().get("sounds/pickuptruck.ogg");
        scooterSound = game.getAssetManager().get("sounds/Scooter.ogg");;
        pickupTruckSound2 = game.getAssetManager().get("sounds/pickuptruck.ogg");
        airplaneSound2 = game.getAssetManager().get("sounds/airplane.ogg");;
        loaderSound = game.getAssetManager().get("sounds/loader.ogg");
        boatSound = game.getAssetManager().get("sounds/boat.ogg");;
        busSound = game.getAssetManager().get("sounds/bus.ogg");
        boatSound2 = game.getAssetManager().get("sounds/boat.ogg");;
        convertibleSound = game.getAssetManager().get("sounds/convertible.ogg");
        garbageTruckSound = game.getAssetManager().get("sounds/garbagetruck.ogg");;
        busSound2 = game.getAssetManager().get("sounds/bus.ogg");
        sedanSound2 = game.getAssetManager().get("sounds/sedan.ogg");;
        yachtSound = game.getAssetManager().get("sounds/yacht.ogg");
        pickupTruckSound3 = game.getAssetManager().get("sounds/pickuptruck.ogg");;
        helicopterSound = game.getAssetManager().get("sounds/helicopter.ogg");
        // background
        background = new GoodActor();
        // The background starts at y = 80 and is 640 tall, leaving the 80-pixel strip at the
        // bottom for bottomBar.
        backgroundTexture = game.getAssetManager().get("background/backgr11.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, 640);
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas =  game.getAssetManager().get("11slide/11atlas.atlas");
        // The order of this array defines each silhouette's index i, which drives the layout below
        // and the hotspot and sound order further down.
        String[] s = {"S1g", "S2g", "S3g", "S4g", "S6g", "S7g", "S8g", "S9g", "S10g", "S11g", "S13g", "S14g", "S15g", "S16g", "S17g", "S18g", "S19g", "S20g", "S21g"};
        forceList = new ArrayList<Force>();
       // 19 is the length of s; the count must change with the array.
       for (int i=0; i<19; i++) {
            force = new Force(s[i]);
            name = atlas.findRegion(s[i]);
            // Filtering is set on the region's backing texture, so it applies to the whole atlas
            // page, not just this region.
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(name);
            // Shrinks by 1/1.2, e.g. a 120×90 region becomes 100×75.
            force.setSize(force.getWidth() / 1.2f, force.getHeight() / 1.2f);
            // The centred origin is what the snap calculation in touchUp aligns pieces to.
            force.setOriginCenter();
            force.setRectangleBoundary();
            // Silhouettes are drawn at 70% opacity so they read as targets rather than pieces.
            force.addAction(alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);

            // Rows sit at y = 570/500, 440, 300, 200 and 100, with x measured from the centre w/2
            // in multiples of the silhouette's own width; e.g. i = 1, 100 wide, w = 1280 gives x =
            // 640 − 170 = 470.
            if (i == 1) {
                force.setPosition(w / 2 - force.getWidth() * 1.7f, 570);
            }
            if (i == 3) {
                force.setPosition(w / 2 + force.getWidth() * .7f, 500);
            }
            if (i == 7) {
                force.setPosition(w / 2 - force.getWidth() * .6f, 570);
            }
            if (i == 18) {
                force.setPosition(w / 2 + force.getWidth() * 1.2f, 570);
            }


            if (i == 11) {
                force.setPosition(w / 2 - force.getWidth() * 1.6f, 440);
            }
            if (i == 16) {
                force.setPosition(w / 2 - force.getWidth() / 2, 440);
            }
            if (i == 9) {
                force.setPosition(w / 2 + force.getWidth(), 440);
            }

            if (i == 0) {
                force.setPosition(30, 100);
            }
            if (i == 2) {
                force.setPosition(w / 2 - force.getWidth() * .1f, 100);
            }
            if (i == 4) {
                force.setPosition(w / 2 + force.getWidth() * 1.4f, 100);
            }
            if (i == 13) {
                force.setPosition(w / 2 - force.getWidth() * 2.1f, 100);
            }

            if (i == 5) {
                force.setPosition(30, 200);
            }
            if (i == 6) {
                force.setPosition(w / 2 - force.getWidth() * 1.7f, 200);
            }
            if (i == 17) {
             force.setPosition(w / 2 + force.getWidth() * 1.7f, 200);
            }
            if (i == 8) {
             force.setPosition(w / 2 + force.getWidth() * .1f, 200);
            }

            if (i == 14) {
            force.setPosition(30, 300);
            }
            if (i == 15) {
            force.setPosition(w / 2 - force.getWidth() * 1.3f, 300);
            }
            if (i == 10) {
            force.setPosition(w / 2 + force.getWidth() * .2f, 300);
            }
            if (i == 12) {
            force.setPosition(w / 2 + force.getWidth() * 1.2f, 300);
            }

        }
        // Same names as s without the leading S, in the same order, so before shuffling index i of
        // both arrays named the same picture.
        animalNameAll = new String[]{"1g", "2g", "3g", "4g", "6g", "7g", "8g", "9g", "10g", "11g", "13g", "14g", "15g", "16g", "17g", "18g", "19g", "20g", "21g"};
        // Arrays.asList is backed by the array, so shuffling the list reorders animalNameAll
        // itself and the loop below builds pieces in the shuffled order.
        List names = Arrays.asList(animalNameAll);
        Collections.shuffle(names);
        flaglist = new ArrayList<Animal>();

        animalList = new ArrayList<Animal>();
        for (index = 0; index < animalNameAll.length; index++) {
            Animal animal = new Animal(animalNameAll[index]);

            name2 = atlas.findRegion(animalNameAll[index]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            // Pieces shrink like the silhouettes, then wait at 0.8 scale; they grow to full scale
            // while dragged or when dropped on a silhouette.
            animal.setWidth(animal.getWidth() / 1.2f);
            animal.setHeight(animal.getHeight() / 1.2f);
            animal.addAction(scaleTo(0.8f, 0.8f));
            animal.setOriginCenter();
            // Parks the piece off-screen to the left until its turn comes.
            animal.setPosition(-500, 560);
            animalList.add(animal);
            // flaglist is still empty while building, so every pass re-places element 0 (the first
            // shuffled piece) at the left edge, at height h/1.3.
            if (flaglist.size() == 0) {
                animalList.get(0).setPosition(0, h / 1.3f);
            }
            animal.setRectangleBoundary();

            /**
             * drag the piece and drop it on its silhouette
             */
            animal.addListener(new InputListener() {

                // A locked piece returns false, so this listener gets no drag or up events for
                // that touch. Otherwise the grab point (local x, y) and stage point are recorded
                // for touchDragged and for the return trip in touchUp, and the piece is clamped
                // into the play area above the 80-pixel bar.
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (!animal.dragable) return false;
                    animal.offsetX = x;
                    animal.offsetY = y;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();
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
                    if (!animal.dragable) return;
                    // x, y are local, so moving by their difference from the grab offset keeps the
                    // grabbed spot under the finger, e.g. grabbed at (20, 30), pointer now at (35,
                    // 30) moves it 15 right.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    animal.addAction(scaleTo(1.0f, 1.0f));
                    // Brings the dragged piece in front of the silhouettes and other pieces so it
                    // is never hidden while moving.
                    animal.toFront();
                    // Same bounds as in touchDown: x within 0..w and y within 80..h, measured by
                    // the piece's unscaled width and height.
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

                    // Reset for each drop, so a previous drop never triggers the return trip.
                    overForce = false;
                    for (Force force: forceList){
                        // Every silhouette is checked; the first that overlaps and matches the
                        // piece's index ends the scan.
                        if(animal.overlaps(force, false)){
                            overForce = true;
                            animal.toFront();
                            animal.addAction(scaleTo(1.0f,1.0f));
                            // Correctness is the equality of the index reported by the piece and
                            // by the silhouette.
                            if(animal.getAnimalIndex() == force.getForceIndex()){
                                // Aligns the piece's origin with the silhouette's origin in stage
                                // space, e.g. silhouette at (100, 200) with origin (60, 40) and
                                // piece origin (50, 30) gives a target of (110, 210), so both
                                // centres coincide.
                                float newX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float newY = force.getOriginY() - animal.getOriginY() + force.getY();
                                // Locks the piece so later touchDown calls refuse it, slides it
                                // into place over half a second, and counts it as placed.
                                animal.dragable =false;
                                animal.addAction(moveTo(newX,newY,0.5f));
                              force.addAnimal(animal);
                                flaglist.add(animal);
                                // After n correct drops, element n of animalList is brought from
                                // its off-screen spot to the left edge; the 18th drop releases the
                                // last piece (index 18) and the 19th releases nothing.
                                if (flaglist.size()==1) {
                                   animalList.get(1).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==2) {
                                    animalList.get(2).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==3) {
                                    animalList.get(3).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==4) {
                                    animalList.get(4).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==5) {
                                    animalList.get(5).setPosition(0, h / 1.3f);
                                }
                             if (flaglist.size()==6) {
                                    animalList.get(6).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==7) {
                                    animalList.get(7).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==8) {
                                    animalList.get(8).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==9) {
                                    animalList.get(9).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==10) {
                                    animalList.get(10).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==11) {
                                    animalList.get(11).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==12) {
                                    animalList.get(12).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==13) {
                                    animalList.get(13).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==14) {
                                    animalList.get(14).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==15) {
                                    animalList.get(15).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==16) {
                                    animalList.get(16).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==17) {
                                    animalList.get(17).setPosition(0, h / 1.3f);
                                }
                                if (flaglist.size()==18) {
                                    animalList.get(18).setPosition(0, h / 1.3f);
                                }
                                // All 19 placed: the completion sound plays at full volume, and
                                // from now on the size check in update() lets bubbles spawn.
                                if (flaglist.size() == animalNameAll.length) {
                                    ovazii.play(1f);

                                }
                                // Leaves before the return trip and clamping below, since the
                                // moveTo action already places the piece.
                                return;
                            }
                        }
                    }
                    // Dropped on a wrong silhouette: originalX − offsetX is the stage touch point
                    // minus the local grab point, i.e. where the piece stood at touchDown (touch
                    // at 300, grab at 20 → back to 280). A piece that overlaps nothing simply
                    // stays where it was dropped.
                    if(overForce){
                        animal.addAction(moveTo(animal.originalX - animal.offsetX,
                                animal.originalY - animal.offsetY,0.5f));
                        animal.addAction(scaleTo(0.8f,0.8f));
                    }
                    // Clamps the current position when it does not snap, so a dropped piece stays
                    // reachable inside the play area.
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

        // Hotspots are built in silhouette index order; each index gets a hand-set size and
        // position near silhouette i, e.g. i = 0 sits at (50, 100) beside silhouette 0 at (30,
        // 100).
        soundList = new ArrayList<GoodActor>();
        for (int i = 0; i < 19; i++) {
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            if (i==0) {
                song.setSize(160,80);
                song.setPosition(50,100);
            }
            if (i==13) {
                song.setSize(190, 100);
                song.setPosition(300, 100);
            }if (i==2) {
                song.setSize(240, 90);
                song.setPosition(640, 100);
            }if (i==6) {
                song.setSize(260, 90);
                song.setPosition(970, 100);
            }
            if (i==5) {
                song.setSize(160,80);
                song.setPosition(50,200);
            }if (i==4) {
                song.setSize(240, 90);
                song.setPosition(290, 200);
            }if (i==8) {
                song.setSize(140, 90);
                song.setPosition(660, 200);
            }if (i==17) {
                song.setSize(220, 80);
                song.setPosition(940, 200);
            }
            if (i==14) {
                song.setSize(170,90);
                song.setPosition(40,300);
            }if (i==15) {
                song.setSize(270, 100);
                song.setPosition(320, 300);
            }if (i==10) {
                song.setSize(210, 100);
                song.setPosition(670, 300);
            }if (i==12) {
                song.setSize(230, 80);
                song.setPosition(940, 300);
            }if (i==11) {
                song.setSize(260, 110);
                song.setPosition(250, 440);
            }
            if (i==9) {
                song.setSize(250,90);
                song.setPosition(880,440);
            }if (i==16) {
                song.setSize(140, 110);
                song.setPosition(580, 440);
            }
            if (i==1) {
                song.setSize(210,60);
                song.setPosition(290,570);
            }if (i==3) {
                song.setSize(140, 140);
                song.setPosition(740, 500);
            }if (i==7) {
                song.setSize(190, 80);
                song.setPosition(550, 570);
            }if (i==18) {
                song.setSize(180, 90);
                song.setPosition(890, 570);
            }
            // Fully transparent, but still sized and on the stage, so touches on that spot still
            // reach the listener below.
            song.addAction(alpha(0.0f));
            soundList.add(song);
            mainStage.addActor(song);

        }

        // Each hotspot finds its own index by comparing itself with the list entries, so soundList
        // order must match the sound order here: hotspot 0 over silhouette S1g plays the taxi
        // sound, like piece "1g".
        for (GoodActor soun : soundList) {
            soun.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (soun == soundList.get(0)) {
                        taxiSound.play(VOLUME);
                    }
                    if (soun == soundList.get(1)) {
                        airplaneSound.play(VOLUME);
                    }
                    if (soun == soundList.get(2)) {
                        sedanSound.play(VOLUME);
                    }
                    if (soun == soundList.get(3)) {
                        balloonSound.play(VOLUME);
                    }
                    if (soun == soundList.get(4)) {
                        pickupTruckSound.play(VOLUME);
                    }
                    if (soun == soundList.get(5)) {
                        scooterSound.play(VOLUME);
                    }
                    if (soun == soundList.get(6)) {
                        pickupTruckSound2.play(VOLUME);
                    }
                    if (soun == soundList.get(7)) {
                        airplaneSound2.play(VOLUME);
                    }
                    if (soun == soundList.get(8)) {
                        loaderSound.play(VOLUME);
                    }
                    if (soun == soundList.get(9)) {
                        boatSound.play(VOLUME);
                    }
                    if (soun == soundList.get(10)) {
                        busSound.play(VOLUME);
                    }
                    if (soun == soundList.get(11)) {
                        boatSound2.play(VOLUME);
                    }
                    if (soun == soundList.get(12)) {
                        convertibleSound.play(VOLUME);
                    }
                    if (soun == soundList.get(13)) {
                        garbageTruckSound.play(VOLUME);
                    }if (soun == soundList.get(14)) {
                        busSound2.play(VOLUME);
                    }
                    if (soun == soundList.get(15)) {
                        sedanSound2.play(VOLUME);
                    }
                    if (soun == soundList.get(16)) {
                        yachtSound.play(VOLUME);
                    }
                    if (soun == soundList.get(17)) {
                        pickupTruckSound3.play(VOLUME);
                    }if (soun == soundList.get(18)) {
                        helicopterSound.play(VOLUME);
                    }

                    return true;
                }
            });
        }


        // A second listener on each piece plays its sound on every touch; it does not check
        // dragable, so locked pieces still sound when touched. The name table follows the order of
        // the s array, so each piece and its silhouette's hotspot play the same sound.
        for (Animal animal1 : animalList) {
            animal1.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (animal1.getAnimalName() == "1g") {
                        taxiSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "2g") {
                        airplaneSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "3g") {
                        sedanSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "4g") {
                        balloonSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "6g") {
                        pickupTruckSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "7g") {
                        scooterSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "8g") {
                        pickupTruckSound2.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "9g") {
                        airplaneSound2.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "10g") {
                        loaderSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "11g") {
                        boatSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "13g") {
                        busSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "14g") {
                        boatSound2.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "15g") {
                        convertibleSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "16g") {
                        garbageTruckSound.play(VOLUME);
                    }if (animal1.getAnimalName() == "17g") {
                        busSound2.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "18g") {
                        sedanSound2.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "19g") {
                        yachtSound.play(VOLUME);
                    }
                    if (animal1.getAnimalName() == "20g") {
                        pickupTruckSound3.play(VOLUME);
                    }if (animal1.getAnimalName() == "21g") {
                        helicopterSound.play(VOLUME);
                    }

                    return true;
                }
            });
        }
        // Played when a celebration bubble is tapped.
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        baloonlist = new Array<Bubble>();


        // The 80-pixel bar covers the strip that pieces are kept out of by the y ≥ 80 clamp.
        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);
        // Asks the game's ads controller to show ads while this screen is up.
        game.adsController.showAds(true);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Back and next sit side by side in the top-right corner, each 80×80.
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Switching happens only when the button reports checked. The completion sound is
                // stopped first so it does not keep playing over the menu.
                if (back.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new BabyPuzzleMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The click plays on press, and returning true makes sure this listener also
                // receives touchUp.
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(back);

        nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80, 80);
        next.setPosition(1190, 630);
        next.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {if (next.isChecked()) {
                ovazii.stop();
                game.setScreen(new GameScreen12(game));
                    }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });

        mainStage.addActor(next);


        // The camera covers w×h and is refreshed each frame in update().
        camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);
        spawnTimer=0;
        spawnInterval=.95f;
    }


    @Override
    public void update(float delta) {

        // The hardware back key does the same as the back button, which only works because show()
        // caught the key.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }
        camera.update();
        // Bubbles start only after all pieces are placed. Because baloonlist never shrinks, at
        // most 21 bubbles are ever spawned, and this whole block (including the clean-up loop)
        // stops running after that.
        if(flaglist.size() == animalNameAll.length && baloonlist.size< 21)
        {
            spawnTimer += delta;
            if(spawnTimer > spawnInterval  ){
                // Subtracting the interval instead of zeroing keeps the leftover time, e.g.
                // interval 0.95 and timer 0.97 → 0.02, so the spawn rate does not drift with frame
                // length.
                spawnTimer = spawnTimer - spawnInterval;

                // A tapped bubble takes itself off the stage and plays the drop sound, but stays
                // in baloonlist.
                final Bubble b = new Bubble(game);
                b.addListener(new InputListener() {

                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    b.remove();
                    drop.play(0.8f);
                    return true;
                }
            });
            baloonlist.add(b);
            mainStage.addActor(b);
        }
            /**
             * remove what leaves the screen
             */
            for(Actor actor:new Array<>(mainStage.getActors())){
               // Iterates a copy because remove() changes the stage's own actor array. Any actor
               // whose x passes w or y passes h is removed, not only bubbles.
               if( actor.getX() > w || actor.getY() > h){
                    actor.remove();
                }
            }
            }
    }


    @Override
    public void dispose() {

        // Tears down in order: actors are destroyed and their lists cleared, then the files queued
        // in show() are unloaded, and the stage is disposed last.
        background.destroy();
        back.remove();
        for(Animal animal: animalList){
            animal.destroy();
        }
        animalList.clear();
        for(Force force:forceList) {
            force.destroy();
        }
        forceList.clear();
        for(Animal animal: flaglist) {
            animal.destroy();
        }
        flaglist.clear();
        // Paths here mirror the load calls in show(), so each queued file is released once the
        // screen is gone.
        game.getAssetManager().unload("11slide/11atlas.atlas");
        game.getAssetManager().unload("sounds/Taxi.ogg");
        game.getAssetManager().unload("sounds/airplane.ogg");
        game.getAssetManager().unload("sounds/sedan.ogg");
        game.getAssetManager().unload("sounds/Balloon.ogg");
        game.getAssetManager().unload("sounds/pickuptruck.ogg");
        game.getAssetManager().unload("sounds/Scooter.ogg");
        game.getAssetManager().unload("sounds/loader.ogg");
        game.getAssetManager().unload("sounds/boat.ogg");
        game.getAssetManager().unload("sounds/bus.ogg");
        game.getAssetManager().unload("sounds/convertible.ogg");
        game.getAssetManager().unload("sounds/garbagetruck.ogg");
        game.getAssetManager().unload("sounds/yacht.ogg");
        game.getAssetManager().unload("sounds/helicopter.ogg");

        // Bubbles are only dropped from the list here; they are released with the stage on the
        // next line.
        baloonlist.clear();
        mainStage.dispose();
    }


}
