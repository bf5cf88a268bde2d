/*
 * A feeding puzzle screen. show() loads two atlases and a set of sounds, then builds one stage
 * holding a background, five looping animated animals, 120 invisible Force targets (24 at a spot
 * beside each animal), five invisible tap areas and 24 draggable pieces from the grass atlas.
 * Releasing a piece over a Force with a matching index snaps it there, plays an eating animation
 * and removes it. Releasing it over a Force whose index differs sends it back. Each eaten piece is
 * appended to flaglist, and once all 24 are there update() spawns tappable balloons. The back and
 * next buttons and the device back key leave the screen, and dispose() destroys the actors and
 * unloads the atlases and most of the sounds queued in show().
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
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

/**
 * Sizes and positions below rest on w, h, viewWidth, viewHeight and mainStage inherited from
 * BaseScreen. The whole scene is built in show(), so nothing here is usable before show() has run.
 */
public class GameScreen28 extends BaseScreen {
    private final PuzzleBaby game;

    private GoodActor background;
    private Texture backgroundTexture;

    private ImageButton back;
    private Texture backTexture, nextTexture;

    private ImageButton next;

    private GoodActor bottomBar;

    /**
     * Region source for the 24 pieces and for every Force; atlas2 supplies the animal animation
     * frames.
     */
    private TextureAtlas atlas;
    /**
     * Scratch region overwritten on each pass of the elephant Force loop.
     */
    private TextureRegion elephantRegion;

    // the pieces:
    private ArrayList<Animal> animalList;
    /**
     * Pieces already eaten, in the order they were eaten; its size reaching animalNameAll.length
     * (24) plays the completion sound and starts the balloons in update().
     */
    private ArrayList<Animal> flaglist;

    // the pieces' region names:
    private String[] animalNameAll;
    /**
     * Loop counter kept as a field; the listeners built inside the loop capture the final local
     * animal instead, because by the time they fire this counter has already reached 24.
     */
    int animalIndex;


    /*** Elephant **/
    private TextureAtlas atlas2;
    /**
     * Three frames per animal, read from atlas2 and wrapped into an Array for the Animation
     * constructor.
     */
    private TextureRegion[] frelephnat;
    private TextureRegion rhinoRegion;
    /**
     * Scratch reference reused for each of the 24 elephant Forces; after show() it points at the
     * last one built.
     */
    private Force elephantforce;

    /**
     * Holds 120 Forces in build order: indices 0 to 23 are beside the elephant, 24 to 47 the
     * rhino, 48 to 71 the giraffe, 72 to 95 the hippo and 96 to 119 the zebra.
     */
    private ArrayList<Force> forceList;


    private Array<TextureRegion> fraelephant;
    private AnimatedActor elephant;
    private Animation animelephant;

    private TextureRegion[] frrhino;
    private Array<TextureRegion> frarhino;
    private AnimatedActor rhino;
    private Animation animrhino;

    private TextureRegion[] frhipo;
    private Array<TextureRegion> frahipo;
    private AnimatedActor hipo;
    private Animation animhipo;

    private TextureRegion[] frzebra;
    private Array<TextureRegion> frazebra;
    private AnimatedActor zebra;
    private Animation animzebra;

    private TextureRegion[] frgirafe;
    private Array<TextureRegion> fragirafe;
    private AnimatedActor girafe;
    private Animation animgirafe;

    private Force rhinoforce;

    /**
     * Seconds accumulated toward the next balloon; only advanced once every piece has been eaten.
     */
    private float spawnTimer;
    /**
     * Set to 0.9 in show(), so one balloon appears roughly every 0.9 seconds.
     */
    private float spawnInterval;
    private Sound drop;
    /**
     * Counts balloons spawned so far; popping a balloon removes it from the stage but not from
     * this list, so the cap of 21 in update() limits the total ever spawned.
     */
    private Array baloonlist;

    /**
     * Replaced with a new sequence for each eaten piece, because one action instance can run on
     * only one actor.
     */
    private Action eating;


    private Force hipoforce;
    private Force girafeforce;
    private Force zebraforce;
    private Sound zebrasound;
    private Sound rhinosound;
    private Sound hiposound;
    private Sound girafesound;
    private Sound eatingsound;
    private Sound elephantsound;

    private Sound click;
    private Sound ovazii;


    /**
     * Shared by all piece listeners and reset at the start of each touchUp.
     */
    boolean overForce;


    private Sound elephants;
    private Sound rhinoes;
    private Sound hipos;
    private Sound girafas;
    private Sound zebras;

    private GoodActor song;
    /**
     * Order matters: the tap listener plays zebra, rhino, hippo, giraffe and elephant sounds for
     * indices 0 to 4.
     */
    private ArrayList<GoodActor> soundList;



    private TextureRegion zebraRegion;

    private TextureRegion girafeRegion;


    private TextureRegion hipoRegion;

    private Sound aloe;
    private Sound arugula;
    private Sound basil;
    private Sound calendula;
    private Sound celery;
    private Sound chamomile;
    private Sound clover;
    private Sound coltsfoot;
    private Sound cornflower;
    private Sound dandelion;
    private Sound dill;
    private Sound echinacea;
    private Sound ginger;
    private Sound ginseng;
    private Sound laurel;
    private Sound leek;
    private Sound lettuce;
    private Sound mint;
    private Sound mustard;
    private Sound nettle;
    private Sound parsley;
    private Sound rosemary;
    private Sound spinach;
    private Sound thyme;


    /**
     * Volume passed to Sound.play, on libGDX's 0 to 1 scale.
     */
    float VOLUME = 0.7f;

    private OrthographicCamera camera;

    /**
     * Keeps its own PuzzleBaby reference for the asset manager, ads and screen changes; the stage
     * and actors are created later, in show().
     */
    public GameScreen28(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }


    /**
     * Queues this screen's atlases, background and sounds, then blocks in finishLoading() until
     * all are ready. Only after that can the get() calls that follow succeed.
     */
    @Override
    public void show() {


        game.getAssetManager().load("28slide/grassatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("28slide/afrikaanimal.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr29.jpg", Texture.class);

        game.getAssetManager().load("sounds/zebravoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/rhinovoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/hippovoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/girafevoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/elvoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/aloe.ogg", Sound.class);
        game.getAssetManager().load("sounds/arugula.ogg", Sound.class);
        game.getAssetManager().load("sounds/basil.ogg", Sound.class);
        game.getAssetManager().load("sounds/calendula.ogg", Sound.class);
        game.getAssetManager().load("sounds/celery.ogg", Sound.class);
        game.getAssetManager().load("sounds/chamomile.ogg", Sound.class);
        game.getAssetManager().load("sounds/clover.ogg", Sound.class);
        game.getAssetManager().load("sounds/coltsfoot.ogg", Sound.class);
        game.getAssetManager().load("sounds/cornflower.ogg", Sound.class);
        game.getAssetManager().load("sounds/dandelion.ogg", Sound.class);
        game.getAssetManager().load("sounds/dill.ogg", Sound.class);
        game.getAssetManager().load("sounds/echinacea.ogg", Sound.class);
        game.getAssetManager().load("sounds/ginger.ogg", Sound.class);
        game.getAssetManager().load("sounds/ginseng.ogg", Sound.class);
        game.getAssetManager().load("sounds/laurel.ogg", Sound.class);
        game.getAssetManager().load("sounds/leek.ogg", Sound.class);
        game.getAssetManager().load("sounds/lettuce.ogg", Sound.class);
        game.getAssetManager().load("sounds/mint.ogg", Sound.class);
        game.getAssetManager().load("sounds/mustard.ogg", Sound.class);
        game.getAssetManager().load("sounds/nettle.ogg", Sound.class);
        game.getAssetManager().load("sounds/parsley.ogg", Sound.class);
        game.getAssetManager().load("sounds/rosemary.ogg", Sound.class);
        game.getAssetManager().load("sounds/spinach.ogg", Sound.class);
        game.getAssetManager().load("sounds/thyme.ogg", Sound.class);


        // Blocks the render thread until every queued asset is loaded; the loading time is paid
        // once, on entering the screen.
        game.getAssetManager().finishLoading();

        // The world height is h and the width keeps the viewWidth to viewHeight ratio, for example
        // h 720 with a 16:9 ratio gives a width of 1280; FitViewport letterboxes rather than
        // stretches.
        mainStage = new Stage(new FitViewport((h * viewWidth / viewHeight), h));
        // The stage must be the input processor, or none of the listeners below would receive
        // touches.
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the Android back key from closing the app, so update() can poll it
        // and return to the menu instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);


        // click, ovazii, eating and the five name sounds further down are not queued in this
        // method, so they must already be loaded in the shared AssetManager or get() throws.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        zebrasound = game.getAssetManager().get("sounds/zebravoice.ogg");
        rhinosound = game.getAssetManager().get("sounds/rhinovoice.ogg");
        hiposound = game.getAssetManager().get("sounds/hippovoice.ogg");
        girafesound = game.getAssetManager().get("sounds/girafevoice.ogg");
        elephantsound = game.getAssetManager().get("sounds/elvoice.ogg");
        eatingsound = game.getAssetManager().get("sounds/eating.ogg");


        aloe = game.getAssetManager().get("sounds/aloe.ogg");
        arugula = game.getAssetManager().get("sounds/arugula.ogg");
        basil = game.getAssetManager().get("sounds/basil.ogg");
        calendula = game.getAssetManager().get("sounds/calendula.ogg");
        celery = game.getAssetManager().get("sounds/celery.ogg");
        chamomile = game.getAssetManager().get("sounds/chamomile.ogg");
        clover = game.getAssetManager().get("sounds/clover.ogg");
        coltsfoot = game.getAssetManager().get("sounds/coltsfoot.ogg");
        cornflower = game.getAssetManager().get("sounds/cornflower.ogg");
        dandelion = game.getAssetManager().get("sounds/dandelion.ogg");
        dill = game.getAssetManager().get("sounds/dill.ogg");
        echinacea = game.getAssetManager().get("sounds/echinacea.ogg");
        ginger = game.getAssetManager().get("sounds/ginger.ogg");
        ginseng = game.getAssetManager().get("sounds/ginseng.ogg");
        laurel = game.getAssetManager().get("sounds/laurel.ogg");
        leek = game.getAssetManager().get("sounds/leek.ogg");
        lettuce = game.getAssetManager().get("sounds/lettuce.ogg");
        mint = game.getAssetManager().get("sounds/mint.ogg");
        mustard = game.getAssetManager().get("sounds/mustard.ogg");
        nettle = game.getAssetManager().get("sounds/nettle.ogg");
        parsley = game.getAssetManager().get("sounds/parsley.ogg");
        rosemary = game.getAssetManager().get("sounds/rosemary.ogg");
        spinach = game.getAssetManager().get("sounds/spinach.ogg");
        thyme = game.getAssetManager().get("sounds/thyme.ogg");


        zebras = game.getAssetManager().get("sounds/zebra.ogg");
        rhinoes = game.getAssetManager().get("sounds/rhinoceros.ogg");
        hipos = game.getAssetManager().get("sounds/hippopotamus.ogg");
        girafas = game.getAssetManager().get("sounds/giraffe.ogg");
        elephants = game.getAssetManager().get("sounds/elephant.ogg");


        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr29.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, 640);
        // Starts at y 80, directly above the 80-tall bottom bar, and is 640 tall.
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("28slide/grassatlas.atlas");
        atlas2 = game.getAssetManager().get("28slide/afrikaanimal.atlas");


        // Each animal follows the same steps: find three frames, wrap them in a looping Animation,
        // shrink the actor by 1.1 and place it relative to the centre w / 2.
        girafe = new AnimatedActor();
        String[] girafeFrame = {"gi1", "gi2", "gi3",};
        frgirafe = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frgirafe[i] = atlas2.findRegion(girafeFrame[i]);
            // Regions on one atlas page share a Texture, so this sets the same filter on the same
            // object several times.
            frgirafe[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        fragirafe = new Array<TextureRegion>(frgirafe);
        // 1.3 seconds per frame over three frames gives a 3.9 second loop.
        animgirafe = new Animation<TextureRegion>(1.3f, fragirafe, Animation.PlayMode.LOOP);
        girafe.setAnimation(animgirafe);
        // Divides whatever size the actor has after setAnimation by 1.1, so a 330-wide actor
        // becomes 300 wide.
        girafe.setSize(girafe.getWidth() / 1.1f, girafe.getHeight() / 1.1f);

        // Its left edge sits 0.6 of its own width to the right of the centre line.
        girafe.setPosition(w / 2 + girafe.getWidth() * 0.6f, 150);
        mainStage.addActor(girafe);


        elephant = new AnimatedActor();
        // Frames play in the listed order, el1, el3, el2, not in numeric order.
        String[] elephantFrame = {"el1", "el3", "el2"};
        frelephnat = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frelephnat[i] = atlas2.findRegion(elephantFrame[i]);
            frelephnat[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        fraelephant = new Array<TextureRegion>(frelephnat);
        animelephant = new Animation<TextureRegion>(1.1f, fraelephant, Animation.PlayMode.LOOP);
        elephant.setAnimation(animelephant);
        elephant.setSize(elephant.getWidth() / 1.1f, elephant.getHeight() / 1.1f);

        elephant.setPosition(w / 2 + elephant.getWidth() * 0.6f, 100);
        mainStage.addActor(elephant);

        rhino = new AnimatedActor();
        String[] rhinoFrame = {"ri1", "ri2", "ri3"};
        frrhino = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frrhino[i] = atlas2.findRegion(rhinoFrame[i]);
            frrhino[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frarhino = new Array<TextureRegion>(frrhino);
        animrhino = new Animation<TextureRegion>(1.2f, frarhino, Animation.PlayMode.LOOP);
        rhino.setAnimation(animrhino);
        rhino.setSize(rhino.getWidth() / 1.1f, rhino.getHeight() / 1.1f);

        // 1.6 widths left of centre, at y 230, behind the front row at y 100.
        rhino.setPosition(w / 2 - rhino.getWidth() * 1.6f, 230);
        mainStage.addActor(rhino);

        hipo = new AnimatedActor();
        String[] hipoFrame = {"hi1", "hi2", "hi3"};
        frhipo = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frhipo[i] = atlas2.findRegion(hipoFrame[i]);
            frhipo[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frahipo = new Array<TextureRegion>(frhipo);
        // 0.5 seconds per frame, so the hippo cycles in 1.5 seconds, faster than the others.
        animhipo = new Animation<TextureRegion>(0.5f, frahipo, Animation.PlayMode.LOOP);
        hipo.setAnimation(animhipo);
        hipo.setSize(hipo.getWidth() / 1.1f, hipo.getHeight() / 1.1f);

        hipo.setPosition(w / 2 - hipo.getWidth() * 0.5f, 230);
        mainStage.addActor(hipo);

        zebra = new AnimatedActor();
        String[] zebraFrame = {"ze1", "ze3", "ze2"};
        frzebra = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frzebra[i] = atlas2.findRegion(zebraFrame[i]);
            frzebra[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frazebra = new Array<TextureRegion>(frzebra);
        animzebra = new Animation<TextureRegion>(1.3f, frazebra, Animation.PlayMode.LOOP);
        zebra.setAnimation(animzebra);
        zebra.setSize(zebra.getWidth() / 1.1f, zebra.getHeight() / 1.1f);

        // 2.5 of its own widths left of centre, the leftmost of the five.
        zebra.setPosition(w / 2 - zebra.getWidth() * 2.5f, 100);
        mainStage.addActor(zebra);


        // Same names in the same order as animalNameAll further down; the five Force loops and the
        // piece loop all rely on this order.
        String[] forceNames = new String[]{"aloe", "arugula", "basil",
                "calendula", "celery", "chamomile", "clover",
                "coltsfoot", "cornflower", "dandelion", "dill",
                "echinacea", "ginger", "ginseng", "laurel",
                "leek", "lettuce", "mint",
                "mustard", "nettle", "parsley", "rosemary",
                "spinach", "thyme"};

        forceList = new ArrayList<Force>();
        // The bound of 24 is hard-coded and has to stay equal to forceNames.length, or findRegion
        // and the array read fail or Forces go missing.
        for (int i = 0; i < 24; i++) {
            elephantforce = new Force(forceNames[i]);
            elephantRegion = atlas.findRegion(forceNames[i]);
            elephantforce.setTexture(elephantRegion);
            // Divides the region's size by 2.5; the rhino and hippo loops divide by 3, which gives
            // smaller targets.
            elephantforce.setWidth(elephantforce.getWidth() / 2.5f);
            elephantforce.setHeight(elephantforce.getHeight() / 2.5f);
            elephantforce.setOriginCenter();
            elephantforce.setRectangleBoundary();
            // Alpha 0 keeps each Force invisible while it stays on the stage and in forceList,
            // where touchUp tests pieces against it.
            elephantforce.addAction(Actions.alpha(0));

            forceList.add(elephantforce);
            mainStage.addActor(elephantforce);
            // All 24 elephant Forces share this single point, so a piece dropped there overlaps
            // every one of them and the index test in touchUp decides which counts.
            elephantforce.setPosition(w / 2 + elephant.getWidth() * 0.85f, 180);
        }
        for (int i = 0; i < 24; i++) {
            rhinoforce = new Force(forceNames[i]);
            rhinoRegion = atlas.findRegion(forceNames[i]);
            rhinoforce.setTexture(rhinoRegion);
            rhinoforce.setWidth(rhinoforce.getWidth() / 3f);
            rhinoforce.setHeight(rhinoforce.getHeight() / 3);
            rhinoforce.setOriginCenter();
            rhinoforce.setRectangleBoundary();
            rhinoforce.addAction(Actions.alpha(0));
            forceList.add(rhinoforce);
            mainStage.addActor(rhinoforce);
            // Placed relative to the rhino's width; the remaining loops follow the same pattern
            // for giraffe, hippo and zebra.
            rhinoforce.setPosition(w / 2 - rhino.getWidth() * 1.3f, 330);
        }

        for (int i = 0; i < 24; i++) {
            girafeforce = new Force(forceNames[i]);
            girafeRegion = atlas.findRegion(forceNames[i]);
            girafeforce.setTexture(girafeRegion);
            girafeforce.setWidth(girafeforce.getWidth() / 2.5f);
            girafeforce.setHeight(girafeforce.getHeight() / 2.5f);
            girafeforce.setOriginCenter();
            girafeforce.setRectangleBoundary();
            girafeforce.addAction(Actions.alpha(0));
            forceList.add(girafeforce);
            mainStage.addActor(girafeforce);
            girafeforce.setPosition(w / 2 + girafe.getWidth() * 0.90f, 450);
        }

        for (int i = 0; i < 24; i++) {
            hipoforce = new Force(forceNames[i]);
            hipoRegion = atlas.findRegion(forceNames[i]);
            hipoforce.setTexture(hipoRegion);
            hipoforce.setWidth(hipoforce.getWidth() / 3f);
            hipoforce.setHeight(hipoforce.getHeight() / 3);
            hipoforce.setOriginCenter();
            hipoforce.setRectangleBoundary();
            hipoforce.addAction(Actions.alpha(0));
            forceList.add(hipoforce);
            mainStage.addActor(hipoforce);
            hipoforce.setPosition(w / 2 - hipo.getWidth() * 0.45f, 290);
        }
        for (int i = 0; i < 24; i++) {
            zebraforce = new Force(forceNames[i]);
            zebraRegion = atlas.findRegion(forceNames[i]);
            zebraforce.setTexture(zebraRegion);
            zebraforce.setWidth(zebraforce.getWidth() / 2.5f);
            zebraforce.setHeight(zebraforce.getHeight() / 2.5f);
            zebraforce.setOriginCenter();
            zebraforce.setRectangleBoundary();
            zebraforce.addAction(Actions.alpha(0));
            forceList.add(zebraforce);
            mainStage.addActor(zebraforce);
            zebraforce.setPosition(w / 2 - zebra.getWidth() * 2f, 280);
        }

        // the invisible sound areas:
        soundList = new ArrayList<GoodActor>();
        // Five fixed rectangles in world units, one per animal, in the order the tap listener
        // expects.
        for (int i = 0; i < 5; i++) {
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            if (i == 0) {
                song.setSize(200, 280);
                song.setPosition(60, 140);
            }
            if (i == 1) {
                song.setSize(180, 170);
                song.setPosition(280, 270);
            }
            if (i == 2) {
                song.setSize(230, 130);
                song.setPosition(520, 290);
            }
            if (i == 3) {
                song.setSize(160, 310);
                song.setPosition(790, 270);
            }
            if (i == 4) {

                song.setSize(330, 190);
                song.setPosition(930, 160);
            }


            // Alpha 0 hides the area, but it still receives touches, because scene2d hit testing
            // ignores colour alpha.
            song.addAction(Actions.alpha(0));
            soundList.add(song);
            mainStage.addActor(song);
        }


        // the pieces' region names:
        animalNameAll = new String[]{"aloe", "arugula", "basil",
                "calendula", "celery", "chamomile", "clover",
                "coltsfoot", "cornflower", "dandelion", "dill",
                "echinacea", "ginger", "ginseng", "laurel",
                "leek", "lettuce", "mint",
                "mustard", "nettle", "parsley", "rosemary",
                "spinach", "thyme"};

        flaglist = new ArrayList<Animal>();
        // the pieces:
        animalList = new ArrayList<Animal>();

        // one Animal for each region name:
        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {

            // Final so the anonymous listeners below can capture this exact piece.
            final Animal animal = new Animal(animalNameAll[animalIndex]);

            // girafeRegion is reused here as a scratch variable; its value from the Force loop is
            // overwritten.
            girafeRegion = atlas.findRegion(animalNameAll[animalIndex]);
            girafeRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(girafeRegion);

            // Pieces are drawn at 1/1.4 of their region size, so a 140-wide region gives a
            // 100-wide piece.
            animal.setWidth((animal.getWidth() / 1.4f));
            animal.setHeight((animal.getHeight() / 1.4f));

            animal.setOriginCenter();

            animalList.add(animal);
            animal.setRectangleBoundary();


            // where each piece starts:
            if (animalIndex == 0 || animalIndex == 13) {
                // Index i and i + 13 share a formula for i 0 to 10, and 11 and 12 share the last
                // one, so pieces start stacked in pairs. For example, a 100-wide piece at index 2
                // or 15 starts at x = w/2 - 180, y 120.
                animal.setPosition((w / 2) - animal.getWidth() * .5f, 120);
            }
            if (animalIndex == 1 || animalIndex == 14) {
                animal.setPosition((w / 2) - animal.getWidth() * .7f, 120);
            }
            if (animalIndex == 2 || animalIndex == 15) {
                animal.setPosition((w / 2) - animal.getWidth() * 1.8f, 120);
            }
            if (animalIndex == 3 || animalIndex == 16) {
                animal.setPosition((w / 2) - animal.getWidth() * 2f, 120);
            }
            if (animalIndex == 4 || animalIndex == 17) {
                animal.setPosition((w / 2) - animal.getWidth(), 150);
            }
            if (animalIndex == 5 || animalIndex == 18) {
                animal.setPosition((w / 2) - animal.getWidth() * .9f, 120);
            }
            if (animalIndex == 6 || animalIndex == 19) {
                animal.setPosition((w / 2) - animal.getWidth() * .3f, 150);
            }
            if (animalIndex == 7 || animalIndex == 20) {
                animal.setPosition((w / 2) + animal.getWidth() * .3f, 140);
            }
            if (animalIndex == 8 || animalIndex == 21) {
                animal.setPosition((w / 2) + animal.getWidth() * .2f, 150);
            }
            if (animalIndex == 9 || animalIndex == 22) {
                animal.setPosition((w / 2) + animal.getWidth() * .3f, 150);
            }
            if (animalIndex == 10 || animalIndex == 23) {
                animal.setPosition((w / 2) - animal.getWidth() * .7f, 120);
            }
            if (animalIndex == 11 || animalIndex == 12) {
                animal.setPosition((w / 2) + animal.getWidth() * .1f, 140);
            }

            // drag the piece and drop it on an animal:
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false stops the drag; scene2d then sends this listener no
                    // touchDragged or touchUp for the gesture, so an eaten piece cannot be counted
                    // twice.
                    if (!animal.dragable) return false;
                    // where the touch is:
                    animal.offsetY = y;
                    // Local touch coordinates within the piece, kept so the grab point stays under
                    // the finger and so touchUp can work out where the piece started.
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();

                    // Keeps the piece inside x 0 to w minus its width and y 80 to h minus its
                    // height; 80 is the height of the bottom bar.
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

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!animal.dragable) return;
                    // Raised on every drag step so the dragged piece is drawn over the other
                    // pieces.
                    animal.toFront();
                    // x and y are local, so their difference from the grab offset is the finger's
                    // movement; grabbed at (20, 15) and now at local (35, 10), the piece moves by
                    // (15, -5).
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);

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

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    // Reset for every release; if the piece overlaps no Force, nothing below runs
                    // and it stays where it was dropped.
                    overForce = false;
                    // Forces are tested in forceList order, so the elephant spot is checked first
                    // and the zebra spot last.
                    for (Force force : forceList) {
                        if (animal.overlaps(force, false)) {
                            overForce = true;
                            // bring the piece in front of the others:
                            animal.toFront();
                            // Only a Force whose index equals the piece's index accepts it; the
                            // five Forces built from one name differ only in position and size.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {

                                // move the piece's centre onto the silhouette's centre:
                                float x1 = (force.getOriginX() - animal.getOriginX()) + force.getX();
                                // With the force at x 700 and origin x 20, and the piece's origin
                                // x 30, x1 = 20 - 30 + 700 = 690, which puts the piece's origin at
                                // 720, the same stage x as the force's origin.
                                float y1 = (force.getOriginY() - animal.getOriginY()) + force.getY();

                                // Cleared first so that touchDown rejects the piece while it
                                // animates away.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(x1, y1, .3f));
                                eatingsound.play(.2f);
                                // Shrinks to 0.5 over 0.3 s, then to 0.3 over 0.2 s, fades for 0.1
                                // s and removes itself, about 0.6 s in all, running alongside the
                                // 0.3 s move.
                                eating = Actions.sequence(Actions.scaleTo(.5f, .5f, .3f), Actions.scaleTo(.3f, .3f, .2f), Actions.fadeOut(.1f), Actions.removeActor());
                                animal.addAction(eating);

                                // the silhouette keeps the eaten piece:
                                force.addAnimal(animal);


                                // The piece leaves the stage but stays referenced in animalList
                                // and flaglist until dispose().
                                flaglist.add(animal);
                                // Fires exactly once, on the 24th eaten piece; the same comparison
                                // in update() starts the balloons.
                                if (flaglist.size() == animalNameAll.length) {
                                    ovazii.play();
                                }
                                // Stops the scan at the first accepting Force, so later
                                // overlapping Forces neither accept the piece nor send it back.
                                break;

                            }
                            // overForce is always true at this point, so every overlapped Force
                            // that did not accept the piece queues a 0.2 s move back to the
                            // position at touch down. For example, touch stage (500, 300) with
                            // local (20, 15) returns the piece to (480, 285).
                            if (overForce) {
                                animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, .2f));
                            }
                            // These clamp the current position at once, while the moveTo queued
                            // above keeps animating toward its own target.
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
                    }
                }
            });
            // Added after the Forces and tap areas, so pieces are drawn above them and receive
            // touches first where they overlap.
            mainStage.addActor(animal);

        }
        for (final GoodActor soundItem : soundList) {
            // These listeners only play sounds and always return true; each area plays both its
            // name sound and its voice sound at VOLUME.
            soundItem.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (soundItem == soundList.get(0)) {
                        zebras.play(VOLUME);
                        zebrasound.play(VOLUME);
                    }
                    if (soundItem == soundList.get(1)) {
                        rhinoes.play(VOLUME);
                        rhinosound.play(VOLUME);
                    }
                    if (soundItem == soundList.get(2)) {
                        hipos.play(VOLUME);
                        hiposound.play(VOLUME);
                    }
                    if (soundItem == soundList.get(3)) {
                        girafas.play(VOLUME);
                        girafesound.play(VOLUME);
                    }
                    if (soundItem == soundList.get(4)) {
                        elephants.play(VOLUME);
                        elephantsound.play(VOLUME);
                    }


                    return true;
                }

            });
        }
        for (final Animal animalItem : animalList) {
            // A second listener on each piece, separate from the drag listener; it plays the name
            // sound on every touch, whether or not the piece can still be dragged.
            animalItem.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // animalList is in animalNameAll order, so position i maps to the sound of the
                    // same name.
                    if (animalItem == animalList.get(0)) {
                        aloe.play(VOLUME);
                    }
                    if (animalItem == animalList.get(1)) {
                        arugula.play(VOLUME);
                    }
                    if (animalItem == animalList.get(2)) {
                        basil.play(VOLUME);
                    }
                    if (animalItem == animalList.get(3)) {
                        calendula.play(VOLUME);
                    }
                    if (animalItem == animalList.get(4)) {
                        celery.play(VOLUME);
                    }
                    if (animalItem == animalList.get(5)) {
                        chamomile.play(VOLUME);
                    }
                    if (animalItem == animalList.get(6)) {
                        clover.play(VOLUME);
                    }
                    if (animalItem == animalList.get(7)) {
                        coltsfoot.play(VOLUME);
                    }
                    if (animalItem == animalList.get(8)) {
                        cornflower.play(VOLUME);
                    }
                    if (animalItem == animalList.get(9)) {
                        dandelion.play(VOLUME);
                    }
                    if (animalItem == animalList.get(10)) {
                        dill.play(VOLUME);
                    }
                    if (animalItem == animalList.get(11)) {
                        echinacea.play(VOLUME);
                    }
                    if (animalItem == animalList.get(12)) {
                        ginger.play(VOLUME);
                    }
                    if (animalItem == animalList.get(13)) {
                        ginseng.play(VOLUME);
                    }
                    if (animalItem == animalList.get(14)) {
                        laurel.play(VOLUME);
                    }
                    if (animalItem == animalList.get(15)) {
                        leek.play(VOLUME);
                    }
                    if (animalItem == animalList.get(16)) {
                        lettuce.play(VOLUME);
                    }
                    if (animalItem == animalList.get(17)) {
                        mint.play(VOLUME);
                    }
                    if (animalItem == animalList.get(18)) {
                        mustard.play(VOLUME);
                    }
                    if (animalItem == animalList.get(19)) {
                        nettle.play(VOLUME);
                    }
                    if (animalItem == animalList.get(20)) {
                        parsley.play(VOLUME);
                    }
                    if (animalItem == animalList.get(21)) {
                        rosemary.play(VOLUME);
                    }
                    if (animalItem == animalList.get(22)) {
                        spinach.play(VOLUME);
                    }
                    if (animalItem == animalList.get(23)) {
                        thyme.play(VOLUME);
                    }


                    return true;
                }

            });
        }
        // Not queued in this method; it must already be loaded or get() throws.
        drop = game.getAssetManager().get("sounds/balloon1.ogg");

        baloonlist = new Array();
        bottomBar = new GoodActor();
        // The 80-tall bar at the bottom, below the background, which the piece clamps keep pieces
        // above.
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        // Added after the pieces, so it is drawn over any piece near the bottom edge.
        mainStage.addActor(bottomBar);

        game.adsController.showAds(true);


        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The back button sits at (1110, 630) and the next button at (1190, 630), both 80 by 80 in
        // the top-right of the view.
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);

        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Plays on press; the screen changes only on release.
                click.play(VOLUME);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Switches screens only when the button reports checked at release.
                if (back.isChecked()) {
                    // Sound.stop() halts every playing instance of each of these sounds before the
                    // menu takes over.
                    eatingsound.stop();
                    zebrasound.stop();
                    rhinosound.stop();
                    hiposound.stop();
                    girafesound.stop();
                    elephantsound.stop();
                    ovazii.stop();
                    game.setScreen(new BabyFeedingMenu(game));
                }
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
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only ovazii is stopped before moving on to GameScreen20.
                if (next.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new GameScreen20(game));
                }
            }
        });
        mainStage.addActor(next);


        camera = new OrthographicCamera();
        // Set to the same world size as the stage's FitViewport.
        camera.setToOrtho(false, (h * viewWidth / viewHeight), h);

        // Reset whenever show() runs, so a fresh visit starts the balloon timer from zero.
        spawnTimer = 0;
        spawnInterval = 0.9f;
    }

    /**
     * Runs each frame: polls the device back key, then handles balloon spawning once the puzzle is
     * complete.
     */
    @Override
    public void update(float delta) {

        // Works because setCatchKey was set in show(); after setScreen the rest of this method
        // still runs for the current frame.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            eatingsound.stop();
            zebrasound.stop();
            rhinosound.stop();
            hiposound.stop();
            girafesound.stop();
            elephantsound.stop();
            ovazii.stop();
            game.setScreen(new BabyFeedingMenu(game));
        }
        camera.update();


        // once everything is eaten, release the balloons:
        if (flaglist.size() == animalNameAll.length) {
            // At most 21 balloons ever spawn; at 0.9 s apart, that takes about 18.9 seconds.
            if (baloonlist.size < 21) {
                spawnTimer += delta;
                if (spawnTimer > spawnInterval) {
                    // Subtracting rather than zeroing keeps the overshoot: with delta 1/60, the
                    // timer passes 0.9 on the 55th frame at about 0.9167, and about 0.0167 carries
                    // into the next wait.
                    spawnTimer -= spawnInterval;
                    final Balloon balloon = new Balloon(game);
                    balloon.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // Popping removes the balloon from the stage only; baloonlist keeps
                            // it, so popped balloons still count toward the 21.
                            balloon.remove();
                            drop.play(VOLUME);
                            return true;
                        }
                    });
                    baloonlist.add(balloon);
                    mainStage.addActor(balloon);
                }
                // Iterates over a copy, because remove() changes the stage's actor array while the
                // loop runs. Any actor whose x exceeds w or y exceeds h is removed, not only
                // balloons, and this sweep runs only until the 21st balloon has spawned.
                for (Actor actor : new Array<>(mainStage.getActors())) {
                    if (actor.getX() > w || actor.getY() > h) {
                        actor.remove();
                    }
                }
            }
        }
    }

    /**
     * Destroys actors first, then disposes the stage, then unloads the atlases and sounds.
     */
    @Override
    public void dispose() {
        background.destroy();

        back.remove();

        for (Animal animal : animalList) {
            animal.destroy();
        }
        animalList.clear();
        for (Force force : forceList) {
            force.destroy();
        }
        forceList.clear();
        for (Animal animal : flaglist) {
            animal.destroy();
        }
        flaglist.clear();


        baloonlist.clear();
        // Called after the actors have been destroyed.
        mainStage.dispose();
        // The 24 name sounds are unloaded here; click, ovazii, eating and balloon1 are left
        // loaded.
        game.getAssetManager().unload("sounds/aloe.ogg");
        game.getAssetManager().unload("sounds/arugula.ogg");
        game.getAssetManager().unload("sounds/basil.ogg");
        game.getAssetManager().unload("sounds/calendula.ogg");
        game.getAssetManager().unload("sounds/celery.ogg");
        game.getAssetManager().unload("sounds/chamomile.ogg");
        game.getAssetManager().unload("sounds/clover.ogg");
        game.getAssetManager().unload("sounds/coltsfoot.ogg");
        game.getAssetManager().unload("sounds/cornflower.ogg");
        game.getAssetManager().unload("sounds/dandelion.ogg");
        game.getAssetManager().unload("sounds/dill.ogg");
        game.getAssetManager().unload("sounds/echinacea.ogg");
        game.getAssetManager().unload("sounds/ginger.ogg");
        game.getAssetManager().unload("sounds/ginseng.ogg");
        game.getAssetManager().unload("sounds/laurel.ogg");
        game.getAssetManager().unload("sounds/leek.ogg");
        game.getAssetManager().unload("sounds/lettuce.ogg");
        game.getAssetManager().unload("sounds/mint.ogg");
        game.getAssetManager().unload("sounds/mustard.ogg");
        game.getAssetManager().unload("sounds/nettle.ogg");
        game.getAssetManager().unload("sounds/parsley.ogg");
        game.getAssetManager().unload("sounds/rosemary.ogg");
        game.getAssetManager().unload("sounds/spinach.ogg");
        game.getAssetManager().unload("sounds/thyme.ogg");

        // song refers only to the last tap area (index 4), so only that one gets destroy().
        song.destroy();
        game.getAssetManager().unload("28slide/grassatlas.atlas");
        game.getAssetManager().unload("28slide/afrikaanimal.atlas");
        game.getAssetManager().unload("sounds/zebravoice.ogg");
        game.getAssetManager().unload("sounds/rhinovoice.ogg");
        game.getAssetManager().unload("sounds/hippovoice.ogg");
        game.getAssetManager().unload("sounds/girafevoice.ogg");
        game.getAssetManager().unload("sounds/elvoice.ogg");

    }

}
