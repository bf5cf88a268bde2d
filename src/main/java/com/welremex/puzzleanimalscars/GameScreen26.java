/*
 * Builds a feeding scene in which the player drags 24 food items onto seven animated wild animals,
 * hears sounds on taps, and gets a balloon shower once all food is eaten. show() blocking-loads
 * the atlases and sounds, then fills one Stage in a fixed order: background, animal animations,
 * 168 invisible Force targets (24 per animal), seven invisible sound hot-spots, the draggable
 * Animal food items, the bottom bar and the back and next buttons. Each food item carries two
 * listeners, one that drags and matches it against forceList and one that plays its sound.
 * update() handles the hardware back key and, once flaglist holds all 24 eaten items, spawns
 * balloons on a timer.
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

public class GameScreen26 extends BaseScreen {


    /**
     * Kept for asset access, ads and screen switching from show(), the listeners and update().
     */
    private final PuzzleBaby game;
    private Sound drop;
    private Sound click;
    private Sound lionsound;
    private Sound eatingsound;
    private Sound ovazii;
    private GoodActor background;
    private GoodActor bottomBar;
    private GoodActor song;
    private ImageButton back;
    /**
     * Raw Array of every Balloon spawned; it only grows, so its size counts spawns, not balloons
     * still on screen.
     */
    private Array baloonlist;
    private Texture backgroundTexture;
    private Texture backTexture;
    /**
     * Seconds accumulated toward the next balloon spawn; it carries the remainder past
     * spawnInterval so spawns keep a steady pace.
     */
    private float spawnTimer;
    private float spawnInterval;
    private OrthographicCamera camera;
    private Texture nextTexture;
    private ImageButton next;

    /**
     * Reassigned on every successful feed; each matched item gets the sequence built at that
     * moment, so the field only holds the most recent one.
     */
    private Action eating;

    private TextureAtlas atlas;
    private TextureAtlas atlas2;
    private TextureRegion name6;
    private TextureRegion name5;
    private TextureRegion name4;
    private TextureRegion name3;
    private TextureRegion name2;
    private TextureRegion name1;
    private TextureRegion name;
    private TextureRegion[] frsnake;
    private TextureRegion[] frlion;
    private TextureRegion[] frcrocodil;
    private TextureRegion[] frhaena;
    private TextureRegion[] frleo;
    private TextureRegion[] frbird;
    private TextureRegion[] frshark;
    private Array<TextureRegion> frasnake;
    private Array<TextureRegion> fralion;
    private Array<TextureRegion> fracrocodil;
    private Array<TextureRegion> frahaena;
    private Array<TextureRegion> fraleo;
    private Array<TextureRegion> frabird;
    private Array<TextureRegion> frashark;

    private Animation animsnake;
    private Animation animlion;
    private Animation animcrocodil;
    private Animation animhaena;
    private Animation animleo;
    private Animation animbird;
    private Animation animshark;

    private AnimatedActor snake;
    private AnimatedActor lion;
    private AnimatedActor crocodil;
    private AnimatedActor haena;
    private AnimatedActor leo;
    private AnimatedActor bird;
    private AnimatedActor shark;

    private Sound agg;
    private Sound fish;
    private Sound agg2;

    private Sound karbonat;
    private Sound kost;
    private Sound kolbasa2;
    private Sound fish2;
    private Sound fish3;
    private Sound kolbasa3;
    private Sound kotleta;
    private Sound kost3;
    private Sound krevetka;
    private Sound krylo;
    private Sound kolbasa4;
    private Sound sosiski;
    private Sound kurica;
    private Sound lobster;
    private Sound kurnoga;
    private Sound meat;
    private Sound noga;
    private Sound rebra;
    private Sound noga2;
    private Sound salo;
    private Sound sosiski2;

    private Sound crocodilsound;
    private Sound snakesound;
    private Sound haenasound;
    private Sound leosound;
    private Sound birdsound;
    private Sound sharksound;

    private Sound lions;
    private Sound snakes;
    private Sound crocodils;
    private Sound haenas;
    private Sound leos;
    private Sound birds;
    private Sound sharks;

    /**
     * Volume for every tap sound; the eating sound instead plays at 0.2 and ovazii at the default.
     */
    float VOLUME = 0.7f;


    /**
     * All 168 drop targets, seven groups of 24 built in the order lion, snake, haena, crocodil,
     * leo, bird, shark; touchUp scans it in that order.
     */
    private ArrayList<Force> forceList;
    /**
     * Food items that have been fed, one entry per successful match; reaching animalNameAll.length
     * (24) triggers ovazii and the balloon phase.
     */
    private ArrayList<Animal> flaglist;
    /**
     * The seven invisible tap areas, indexed 0 to 6; the sound listener identifies a hot-spot by
     * its position in this list.
     */
    private ArrayList<GoodActor> soundList;
    /**
     * Food items in creation order, so index i matches animalNameAll[i]; the per-item sound
     * listener depends on that order.
     */
    private ArrayList<Animal> animalList;
    private Force lionforce;
    private Force birdforce;
    private Force snakeforce;
    private Force crocodilforce;
    private Force leoforce;
    private Force haenaforce;

    private Force sharkforce;

    /**
     * Shared by every food item's touchUp; it is reset at the start of each release, so it only
     * describes the item being released.
     */
    boolean overForce;

    private String[] animalNameAll;

    /**
     * Used only as the loop counter while food items are built; the listeners capture their own
     * item, not this index, which is 24 once show() returns.
     */
    int currentAnimalIndex;

    /**
     * Stores the game before create() runs, so anything create() does can already reach it.
     */
    public GameScreen26(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    /**
     * Everything is built here rather than in the constructor, so the stage, lists and sounds
     * exist only after the screen is shown; update() and dispose() depend on that.
     */
    @Override
    public void show() {

        // Queues the two atlases, the background and the sounds this screen unloads again in
        // dispose(); nothing is loaded until finishLoading().
        game.getAssetManager().load("26slide/meatatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("26slide/animalwild.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr25.jpg", Texture.class);

        game.getAssetManager().load("sounds/lion3.ogg", Sound.class);
        game.getAssetManager().load("sounds/snake3.ogg", Sound.class);
        game.getAssetManager().load("sounds/crocodil3.ogg", Sound.class);
        game.getAssetManager().load("sounds/haena3.ogg", Sound.class);
        game.getAssetManager().load("sounds/leopard3.ogg", Sound.class);
        game.getAssetManager().load("sounds/grif3.ogg", Sound.class);
        game.getAssetManager().load("sounds/akula.ogg", Sound.class);

        game.getAssetManager().load("sounds/egg.ogg", Sound.class);
        game.getAssetManager().load("sounds/fish.ogg", Sound.class);
        game.getAssetManager().load("sounds/carbonate.ogg", Sound.class);
        game.getAssetManager().load("sounds/loin.ogg", Sound.class);
        game.getAssetManager().load("sounds/sausage.ogg", Sound.class);
        game.getAssetManager().load("sounds/cutlet.ogg", Sound.class);
        game.getAssetManager().load("sounds/chickwing.ogg", Sound.class);
        game.getAssetManager().load("sounds/meat.ogg", Sound.class);
        game.getAssetManager().load("sounds/shin.ogg", Sound.class);
        game.getAssetManager().load("sounds/ribs.ogg", Sound.class);
        game.getAssetManager().load("sounds/lard.ogg", Sound.class);

        // Blocks until every queued asset is loaded, so the get() calls below can fetch them
        // synchronously.
        game.getAssetManager().finishLoading();

        // The viewport height is h and its width keeps the viewWidth:viewHeight ratio, for example
        // h 720 at 16:9 gives 1280; the stage becomes the sole input processor.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);

        // Catching BACK keeps the system from acting on the key, so update() can stop sounds and
        // return to the menu itself.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // The asset manager's get() returns the already loaded asset for a path, so fields fetched
        // from the same path share one Sound.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        lionsound = game.getAssetManager().get("sounds/lion3.ogg");
        snakesound = game.getAssetManager().get("sounds/snake3.ogg");
        crocodilsound = game.getAssetManager().get("sounds/crocodil3.ogg");
        haenasound = game.getAssetManager().get("sounds/haena3.ogg");
        leosound = game.getAssetManager().get("sounds/leopard3.ogg");
        birdsound = game.getAssetManager().get("sounds/grif3.ogg");
        sharksound = game.getAssetManager().get("sounds/akula.ogg");

        eatingsound = game.getAssetManager().get("sounds/eating.ogg");

        // agg and agg2 share egg.ogg, and several other pairs share fish, sausage, loin, chickwing
        // or shin, so stopping or playing one affects the shared sound.
        agg = game.getAssetManager().get("sounds/egg.ogg");
        fish = game.getAssetManager().get("sounds/fish.ogg");
        agg2 = game.getAssetManager().get("sounds/egg.ogg");
        karbonat = game.getAssetManager().get("sounds/carbonate.ogg");
        kost = game.getAssetManager().get("sounds/loin.ogg");
        kolbasa2 = game.getAssetManager().get("sounds/sausage.ogg");
        fish2 = game.getAssetManager().get("sounds/fish.ogg");
        fish3 = game.getAssetManager().get("sounds/fish.ogg");
        kolbasa3 = game.getAssetManager().get("sounds/sausage.ogg");
        kotleta = game.getAssetManager().get("sounds/cutlet.ogg");
        kost3 = game.getAssetManager().get("sounds/loin.ogg");
        krylo = game.getAssetManager().get("sounds/chickwing.ogg");
        krevetka = game.getAssetManager().get("sounds/shrimp.ogg");
        kolbasa4 = game.getAssetManager().get("sounds/sausage.ogg");
        sosiski = game.getAssetManager().get("sounds/sausage.ogg");
        kurica = game.getAssetManager().get("sounds/chicken.ogg");
        lobster = game.getAssetManager().get("sounds/lobster.ogg");
        kurnoga = game.getAssetManager().get("sounds/chickwing.ogg");
        meat = game.getAssetManager().get("sounds/meat.ogg");
        noga = game.getAssetManager().get("sounds/shin.ogg");
        rebra = game.getAssetManager().get("sounds/ribs.ogg");
        noga2 = game.getAssetManager().get("sounds/shin.ogg");
        salo = game.getAssetManager().get("sounds/lard.ogg");
        sosiski2 = game.getAssetManager().get("sounds/sausage.ogg");


        lions = game.getAssetManager().get("sounds/lion.ogg");
        snakes = game.getAssetManager().get("sounds/snake.ogg");
        crocodils = game.getAssetManager().get("sounds/crocodile.ogg");
        haenas = game.getAssetManager().get("sounds/hyena.ogg");
        leos = game.getAssetManager().get("sounds/leopard.ogg");
        birds = game.getAssetManager().get("sounds/vulture.ogg");
        sharks = game.getAssetManager().get("sounds/shark.ogg");

        // Added first so it draws beneath everything; at 640 high and placed at y 80 it sits just
        // above the 80-high bottom bar.
        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr25.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, 640);
        background.setPosition(0f, 80f);
        mainStage.addActor(background);

        // atlas holds the food item regions and atlas2 the animal animation frames.
        atlas = game.getAssetManager().get("26slide/meatatlas.atlas");
        atlas2 = game.getAssetManager().get("26slide/animalwild.atlas");

        //////// animations /////////////////////////////

        snake = new AnimatedActor();
        // Frames play in the order sn1, sn3, sn2, not in numeric order.
        String[] snak = {"sn1", "sn3", "sn2"};
        frsnake = new TextureRegion[3];
        for (int i = 0; i < 3; ++i) {
            frsnake[i] = atlas2.findRegion(snak[i]);
            // The filter is set on the page texture shared by every region on it, so repeating it
            // per frame only sets the same page again.
            frsnake[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frasnake = new Array<TextureRegion>(frsnake);
        // Each frame shows 0.9 s, so the three-frame loop repeats every 2.7 s; the other animals
        // use their own per-frame durations.
        animsnake = new Animation(0.9f, frasnake, Animation.PlayMode.LOOP);
        snake.setAnimation(animsnake);
        // Shrinks the actor's current size by 1.2 before positioning, because the position below
        // is derived from the shrunken width.
        snake.setSize(snake.getWidth() / 1.2f, snake.getHeight() / 1.2f);
        // x is offset from screen centre by a multiple of the actor's own width, so positions
        // scale with the frame size.
        snake.setPosition(w / 2.0f + (snake.getWidth() * 3.8f), 225);
        mainStage.addActor(snake);


        lion = new AnimatedActor();
        String[] lion1 = {"li1", "li2", "li3"};
        frlion = new TextureRegion[3];
        for (int i = 0; i < 3; ++i) {
            frlion[i] = atlas2.findRegion(lion1[i]);
            frlion[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        fralion = new Array<TextureRegion>(frlion);
        // The lion's 1.8 s frames give a 5.4 s loop.
        animlion = new Animation(1.8f, fralion, Animation.PlayMode.LOOP);
        lion.setAnimation(animlion);
        lion.setSize(lion.getWidth() / 1.2f, lion.getHeight() / 1.2f);
        lion.setPosition(w / 2.0f - (lion.getWidth() * 0.4f), 270);
        mainStage.addActor(lion);


        crocodil = new AnimatedActor();
        String[] crocodil1 = {"cr1", "cr2", "cr3"};
        frcrocodil = new TextureRegion[3];
        for (int i = 0; i < 3; ++i) {
            frcrocodil[i] = atlas2.findRegion(crocodil1[i]);
            frcrocodil[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        fracrocodil = new Array<TextureRegion>(frcrocodil);
        animcrocodil = new Animation(2.3f, fracrocodil, Animation.PlayMode.LOOP);
        crocodil.setAnimation(animcrocodil);
        crocodil.setSize(crocodil.getWidth() / 1.2f, crocodil.getHeight() / 1.2f);
        crocodil.setPosition(w / 2.0f + (crocodil.getWidth() * 0.9f), 80);
        mainStage.addActor(crocodil);


        leo = new AnimatedActor();
        String[] leo1 = {"le1", "le2", "le3"};
        frleo = new TextureRegion[3];
        for (int i = 0; i < 3; ++i) {
            frleo[i] = atlas2.findRegion(leo1[i]);
            frleo[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        fraleo = new Array<TextureRegion>(frleo);
        animleo = new Animation(1.2f, fraleo, Animation.PlayMode.LOOP);
        leo.setAnimation(animleo);
        // The leopard is shrunk more strongly, by 1.7, and the bird by 1.4, than the others at
        // 1.2.
        leo.setSize(leo.getWidth() / 1.7f, leo.getHeight() / 1.7f);
        leo.setPosition(w / 2.0f + (leo.getWidth() * 0.7f), 260);
        mainStage.addActor(leo);


        bird = new AnimatedActor();
        String[] bird1 = {"bi1", "bi2", "bi3"};
        frbird = new TextureRegion[3];
        for (int i = 0; i < 3; ++i) {
            frbird[i] = atlas2.findRegion(bird1[i]);
            frbird[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frabird = new Array<TextureRegion>(frbird);
        animbird = new Animation(1.2f, frabird, Animation.PlayMode.LOOP);
        bird.setAnimation(animbird);
        bird.setSize(bird.getWidth() / 1.4f, bird.getHeight() / 1.4f);
        bird.setPosition(w / 2.0f + (bird.getWidth() * 3.0f), 390);
        mainStage.addActor(bird);


        shark = new AnimatedActor();
        String[] shark1 = {"ak1", "ak2", "ak3"};
        frshark = new TextureRegion[3];
        for (int i = 0; i < 3; ++i) {
            frshark[i] = atlas2.findRegion(shark1[i]);
            frshark[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frashark = new Array<TextureRegion>(frshark);
        animshark = new Animation(0.8f, frashark, Animation.PlayMode.LOOP);
        shark.setAnimation(animshark);
        shark.setSize(shark.getWidth() / 1.2f, shark.getHeight() / 1.2f);
        shark.setPosition(w / 2.0f - (shark.getWidth() * 1.4f), 190);
        mainStage.addActor(shark);

        haena = new AnimatedActor();
        // Like the snake, the hyena plays its frames as ha1, ha3, ha2.
        String[] haena1 = {"ha1", "ha3", "ha2"};
        frhaena = new TextureRegion[3];
        for (int i = 0; i < 3; ++i) {
            frhaena[i] = atlas2.findRegion(haena1[i]);
            frhaena[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frahaena = new Array<TextureRegion>(frhaena);
        animhaena = new Animation(1.8f, frahaena, Animation.PlayMode.LOOP);
        haena.setAnimation(animhaena);
        haena.setSize(haena.getWidth() / 1.2f, haena.getHeight() / 1.2f);
        haena.setPosition(w / 2.0f - (haena.getWidth() * 2.0f), 80);
        mainStage.addActor(haena);



        // 24 names, each used as both an atlas region name and a Force name; the loops below
        // hard-code 24, so this array and animalNameAll must keep that length.
        String[] meatNameAll = {"agg", "fish", "agg2", "karbonat", "kost", "kolbasa2", "fish2", "fish3", "kolbasa3",
                "kotleta", "kost3", "krevetka", "krylo", "kolbasa4", "sosiski", "kurica",
                "lobster", "kurnoga", "meat", "noga", "rebra", "noga2", "salo", "sosiski2"};

        // One Force per food name per animal, so any food item can be fed to any of the seven
        // animals.
        forceList = new ArrayList<>();

        ////// LEON
        for (int i = 0; i < 24; ++i) {
            // lionforce ends up pointing at the last Force created; the loop variables only serve
            // as scratch references.
            lionforce = new Force(meatNameAll[i]);
            name = atlas.findRegion(meatNameAll[i]);
            lionforce.setTexture(name);
            // Lion targets are one third of the region size; snake, leo and bird targets use one
            // quarter.
            lionforce.setWidth(lionforce.getWidth() / 3);
            lionforce.setHeight(lionforce.getHeight() / 3);
            lionforce.setOriginCenter();
            lionforce.setRectangleBoundary();
            // An alpha action with no duration makes the target invisible on the first frame while
            // it still receives touches and overlap checks.
            lionforce.addAction(Actions.alpha(0));
            forceList.add(lionforce);
            // Targets go onto the stage before the food items, so the items draw above them and
            // get hit-tested first.
            mainStage.addActor(lionforce);
            // All 24 lion targets are stacked at one point, so wherever an item is dropped there,
            // the matching target of the same name overlaps it.
            lionforce.setPosition(w / 2.0f, 390);
        }

        //////// SNAKE
        for (int i = 0; i < 24; ++i) {
            snakeforce = new Force(meatNameAll[i]);
            name1 = atlas.findRegion(meatNameAll[i]);
            snakeforce.setTexture(name1);
            snakeforce.setWidth(snakeforce.getWidth() / 4);
            snakeforce.setHeight(snakeforce.getHeight() / 4);
            snakeforce.setOriginCenter();
            snakeforce.setRectangleBoundary();
            snakeforce.addAction(Actions.alpha(0));
            forceList.add(snakeforce);
            mainStage.addActor(snakeforce);
            // Placed relative to the snake actor's width, so resizing the snake also moves its
            // targets.
            snakeforce.setPosition((w / 2.0f) + (snake.getWidth() * 4.0f), 320);
        }

        ////// HAENA
        for (int i = 0; i < 24; ++i) {
            haenaforce = new Force(meatNameAll[i]);
            name2 = atlas.findRegion(meatNameAll[i]);
            haenaforce.setTexture(name2);
            haenaforce.setWidth(haenaforce.getWidth() / 3);
            haenaforce.setHeight(haenaforce.getHeight() / 3);
            haenaforce.setOriginCenter();
            haenaforce.setRectangleBoundary();
            haenaforce.addAction(Actions.alpha(0));
            forceList.add(haenaforce);
            mainStage.addActor(haenaforce);
            haenaforce.setPosition((w / 2.0f) - (haena.getWidth() * 1.3f), 170);
        }

        //////// CROCODIL
        for (int i = 0; i < 24; ++i) {
            crocodilforce = new Force(meatNameAll[i]);
            name3 = atlas.findRegion(meatNameAll[i]);
            crocodilforce.setTexture(name3);
            crocodilforce.setWidth(crocodilforce.getWidth() / 3);
            crocodilforce.setHeight(crocodilforce.getHeight() / 3);
            crocodilforce.setOriginCenter();
            crocodilforce.setRectangleBoundary();
            crocodilforce.addAction(Actions.alpha(0));
            forceList.add(crocodilforce);
            mainStage.addActor(crocodilforce);
            crocodilforce.setPosition((w / 2.0f) + (crocodil.getWidth() * 1.0f), 160);
        }

        //////// LEO
        for (int i = 0; i < 24; ++i) {
            leoforce = new Force(meatNameAll[i]);
            name4 = atlas.findRegion(meatNameAll[i]);
            leoforce.setTexture(name4);
            leoforce.setWidth(leoforce.getWidth() / 4);
            leoforce.setHeight(leoforce.getHeight() / 4);
            leoforce.setOriginCenter();
            leoforce.setRectangleBoundary();
            leoforce.addAction(Actions.alpha(0));
            forceList.add(leoforce);
            mainStage.addActor(leoforce);
            leoforce.setPosition((w / 2.0f) + (leo.getWidth() * 0.75f), 355);
        }

        //////// BIRD
        for (int i = 0; i < 24; ++i) {
            birdforce = new Force(meatNameAll[i]);
            name5 = atlas.findRegion(meatNameAll[i]);
            birdforce.setTexture(name5);
            birdforce.setWidth(birdforce.getWidth() / 4);
            birdforce.setHeight(birdforce.getHeight() / 4);
            birdforce.setOriginCenter();
            birdforce.setRectangleBoundary();
            birdforce.addAction(Actions.alpha(0));
            forceList.add(birdforce);
            mainStage.addActor(birdforce);
            birdforce.setPosition((w / 2.0f) + (bird.getWidth() * 3.1f), 540);
        }


        //////// sharkforce
        for (int i = 0; i < 24; ++i) {
            sharkforce = new Force(meatNameAll[i]);
            name6 = atlas.findRegion(meatNameAll[i]);
            sharkforce.setTexture(name6);
            sharkforce.setWidth(sharkforce.getWidth() / 3);
            sharkforce.setHeight(sharkforce.getHeight() / 3);
            sharkforce.setOriginCenter();
            sharkforce.setRectangleBoundary();
            sharkforce.addAction(Actions.alpha(0));
            forceList.add(sharkforce);
            mainStage.addActor(sharkforce);
            sharkforce.setPosition((w / 2.0f) - (shark.getWidth() * 0.9f), 260);
        }



        /////////////////// SOUND BUTTON

        soundList = new ArrayList<>();
        // Seven tap areas whose order sets the sound each plays in the listener below.
        for (int i = 0; i < 7; i++) {
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            // Each hot-spot gets a fixed size and position in stage units, independent of the
            // animal actors' computed positions.
            if (i == 0) {
                song.setSize(260, 150);
                song.setPosition(60, 150);
            }
            if (i == 1) {
                song.setSize(110, 170);
                song.setPosition(370, 210);
            }
            if (i == 2) {
                song.setSize(210, 240);
                song.setPosition(540, 280);
            }
            if (i == 3) {
                song.setSize(200, 100);
                song.setPosition(820, 310);
            }
            if (i == 4) {
                song.setSize(100, 180);
                song.setPosition(1030, 410);
            }
            if (i == 5) {
                song.setSize(100, 130);
                song.setPosition(1120, 230);
            }
            if (i == 6) {
                song.setSize(300, 90);
                song.setPosition(950, 130);
            }
            // Invisible but still touchable, so a tap on the animal's art reaches this area.
            song.addAction(Actions.alpha(0));
            soundList.add(song);
            // Added before the food items, so an item lying over a hot-spot receives the touch
            // first.
            mainStage.addActor(song);

        }

////////////////// DINAMIC ANIMALS ///////////


        animalNameAll = new String[]{"agg", "fish", "agg2", "karbonat", "kost", "kolbasa2", "fish2", "fish3",
                "kolbasa3", "kotleta", "kost3", "krevetka", "krylo", "kolbasa4",
                "sosiski", "kurica", "lobster", "kurnoga", "meat", "noga", "rebra", "noga2", "salo", "sosiski2"};
        // Both lists start empty; feeding only ever adds to flaglist.
        flaglist = new ArrayList<>();
        animalList = new ArrayList<>();


        for (currentAnimalIndex = 0; currentAnimalIndex < animalNameAll.length; currentAnimalIndex++) {

            // final so each listener captures its own item; the shared loop index has moved on by
            // the time a touch happens.
            final Animal animal = new Animal(animalNameAll[currentAnimalIndex]);

            // name2 is reused as scratch and no longer holds a haena target region after this
            // loop.
            name2 = atlas.findRegion(animalNameAll[currentAnimalIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            // Food items are drawn at two thirds of the region size, larger than their targets.
            animal.setWidth(animal.getWidth() / 1.5f);
            animal.setHeight(animal.getHeight() / 1.5f);
            animal.setOriginCenter();
            animalList.add(animal);
            animal.setRectangleBoundary();
            // Indices i and i+13 share a start position for i from 0 to 10, and 11 and 12 share
            // one, so items start piled near the bottom centre at y 120 or 130.
            if (currentAnimalIndex == 0 || currentAnimalIndex == 13) {
                animal.setPosition(w / 2.0f - (animal.getWidth() * 0.5f), 120);
            }
            if (currentAnimalIndex == 1 || currentAnimalIndex == 14) {
                animal.setPosition(w / 2.0f - (animal.getWidth() * 0.7f), 120);
            }
            if (currentAnimalIndex == 2 || currentAnimalIndex == 15) {
                animal.setPosition(w / 2.0f - (animal.getWidth() * 1.6f), 120);
            }
            if (currentAnimalIndex == 3 || currentAnimalIndex == 16) {
                animal.setPosition(w / 2.0f - (animal.getWidth() * 1.8f), 120);
            }
            if (currentAnimalIndex == 4 || currentAnimalIndex == 17) {
                animal.setPosition(w / 2.0f - (animal.getWidth() * 0.8f), 120);
            }
            if (currentAnimalIndex == 5 || currentAnimalIndex == 18) {
                animal.setPosition(w / 2.0f - (animal.getWidth() * 0.9f), 120);
            }
            if (currentAnimalIndex == 6 || currentAnimalIndex == 19) {
                animal.setPosition((w / 2.0f) - (animal.getWidth() * 0.5f), 130);
            }
            if (currentAnimalIndex == 7 || currentAnimalIndex == 20) {
                animal.setPosition((w / 2.0f) + (animal.getWidth() * 0.2f), 130);
            }
            if (currentAnimalIndex == 8 || currentAnimalIndex == 21) {
                animal.setPosition((w / 2.0f) + (animal.getWidth() * 0.2f), 130);
            }
            if (currentAnimalIndex == 9 || currentAnimalIndex == 22) {
                animal.setPosition((w / 2.0f) + (animal.getWidth() * 0.2f), 130);
            }
            if (currentAnimalIndex == 10 || currentAnimalIndex == 23) {
                animal.setPosition((w / 2.0f) - (animal.getWidth() * 0.9f), 120);
            }
            if (currentAnimalIndex == 11 || currentAnimalIndex == 12) {
                animal.setPosition((w / 2.0f) + (animal.getWidth() * 0.1f), 130);
            }


            // Drag-and-feed listener; a second listener added later plays the item's sound.
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Once an item is fed it is no longer draggable; returning false means this
                    // listener receives no later drag or release events for that touch.
                    if (!animal.dragable) return false;
                    // The grab point in actor coordinates, so dragging keeps that point under the
                    // finger.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    // Stage position of the touch; originalX minus offsetX restores the actor's x
                    // at grab time, for example stage 300 minus local 10 gives 290.
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();


                    // Keeps the item inside x 0 to w minus width and y 80 to h minus height, so it
                    // never overlaps the bottom bar.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());
                    return true;
                }


                // Moves the item with the pointer while it stays draggable.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!animal.dragable) return;
                    // Raises the item above other food items so it draws and hit-tests on top
                    // while dragged.
                    animal.toFront();
                    // x and y are local to the actor, so the difference from the grab point is the
                    // step; grab at (10, 20) with the pointer at (15, 18) moves by (5, -2).
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());
                }

                // On release, finds a target the item overlaps and either feeds it or sends it
                // back.
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Reset here so a previous release cannot leave it true.
                    overForce = false;

                    for (Force force : forceList) {
                        // Scans all 168 targets in forceList order; several targets can overlap at
                        // once, since each group is a stack of 24.
                        if (animal.overlaps(force, false)) {


                            overForce = true;
                            animal.toFront();
                            // Feeds only when the item's index equals the target's index; any
                            // other overlapping target falls through to the return-to-start
                            // branch.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {


                                // Puts the item's origin on the target's origin; target at (640,
                                // 390) with origin (30, 20) and item origin (50, 40) gives (620,
                                // 370).
                                float targetX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float targetY = force.getOriginY() - animal.getOriginY() + force.getY();

                                // Cleared before anything else, so further touches on this item
                                // are ignored.
                                animal.dragable = false;
                                // The 0.3 s glide runs alongside the eating sequence, since both
                                // actions are added to the same actor.
                                animal.addAction(Actions.moveTo(targetX, targetY, 0.3f));

                                eatingsound.play(0.2f);

                                // Shrinks to half over 0.3 s, to 0.3 over 0.2 s, fades out over
                                // 0.1 s, then removes the item from the stage, 0.6 s in total.
                                eating = Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 0.3f),
                                        Actions.scaleTo(0.3f, 0.3f, 0.2f), Actions.fadeOut(0.1f),
                                        Actions.removeActor());
                                animal.addAction(eating);

                                // Hands the item to the target; what the target does with it is up
                                // to Force.
                                force.addAnimal(animal);
                                flaglist.add(animal);
                                // Fires once, on the feed that brings flaglist to 24; the same
                                // size check starts balloons in update().
                                if (flaglist.size() == animalNameAll.length) {
                                    ovazii.play();
                                }
                                // Stops the scan so one release feeds at most one target.
                                break;

                            }

                            // Runs for each overlapping target that did not match, sliding the
                            // item back over 0.2 s to where it was when grabbed.
                            if (overForce) {
                                animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY -
                                        animal.offsetY, 0.2f));
                            }
                            // Clamps the current position again, before the return glide has moved
                            // the item.
                            if (animal.getX() < 0) animal.setX(0);
                            if (animal.getX() + animal.getWidth() > w)
                                animal.setX(w - animal.getWidth());
                            if (animal.getY() < 80) animal.setY(80);
                            if (animal.getY() + animal.getHeight() > h)
                                animal.setY(h - animal.getHeight());
                        }
                    }
                }

            });


            // Each item is added after its listener, on top of the targets and hot-spots added
            // earlier.
            mainStage.addActor(animal);

        }

        // Attaches one tap listener per hot-spot; each hot-spot compares itself to list entries to
        // choose its sounds.
        for (final GoodActor soun : soundList)

        {
            soun.addListener(new InputListener() {
                @Override

                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Index 0 plays the hyena pair, then 1 shark, 2 lion, 3 leopard, 4 bird, 5
                    // snake and 6 crocodile, each with two sounds at VOLUME.
                    if (soun == soundList.get(0)) {
                        haenas.play(VOLUME);
                        haenasound.play(VOLUME);
                    }
                    if (soun == soundList.get(1)) {
                        sharks.play(VOLUME);
                        sharksound.play(VOLUME);
                    }
                    if (soun == soundList.get(2)) {
                        lions.play(VOLUME);
                        lionsound.play(VOLUME);
                    }
                    if (soun == soundList.get(3)) {
                        leos.play(VOLUME);
                        leosound.play(VOLUME);
                    }
                    if (soun == soundList.get(4)) {
                        birds.play(VOLUME);
                        birdsound.play(VOLUME);
                    }
                    if (soun == soundList.get(5)) {
                        snakes.play(VOLUME);
                        snakesound.play(VOLUME);
                    }
                    if (soun == soundList.get(6)) {
                        crocodils.play(VOLUME);
                        crocodilsound.play(VOLUME);
                    }


                    // Returning true claims the touch for this listener.
                    return true;
                }

            });

        }

        // Second listener per food item; it fires on every touch-down, including while the item is
        // being fed.
        for (final Animal animal1 : animalList) {
            animal1.addListener(new InputListener() {
                @Override

                public boolean touchDown (InputEvent event,float x, float y,
                int pointer,int button){

                        // Identity against animalList positions picks the sound, so index i plays
                        // the sound fetched for animalNameAll[i].
                        if (animal1 == animalList.get(0)) {
                            agg.play(VOLUME);
                        }
                        if (animal1 == animalList.get(1)) {
                            fish.play(VOLUME);
                        }
                        if (animal1 == animalList.get(2)) {
                            agg2.play(VOLUME);
                        }
                        if (animal1 == animalList.get(3)) {
                            karbonat.play(VOLUME);
                        }
                        if (animal1 == animalList.get(4)) {
                            kost.play(VOLUME);
                        }
                        if (animal1 == animalList.get(5)) {
                            kolbasa2.play(VOLUME);
                        }
                        if (animal1 == animalList.get(6)) {
                            fish2.play(VOLUME);
                        }
                        if (animal1 == animalList.get(7)) {
                            fish3.play(VOLUME);
                        }
                        if (animal1 == animalList.get(8)) {
                            kolbasa3.play(VOLUME);
                        }
                        if (animal1 == animalList.get(9)) {
                            kotleta.play(VOLUME);
                        }
                        if (animal1 == animalList.get(10)) {
                            kost3.play(VOLUME);
                        }
                        if (animal1 == animalList.get(11)) {
                            krevetka.play(VOLUME);
                        }
                        if (animal1 == animalList.get(12)) {
                            krylo.play(VOLUME);
                        }
                        if (animal1 == animalList.get(13)) {
                            kolbasa4.play(VOLUME);
                        }
                        if (animal1 == animalList.get(14)) {
                            sosiski.play(VOLUME);
                        }
                        if (animal1 == animalList.get(15)) {
                            kurica.play(VOLUME);
                        }
                        if (animal1 == animalList.get(16)) {
                            lobster.play(VOLUME);
                        }
                        if (animal1 == animalList.get(17)) {
                            kurnoga.play(VOLUME);
                        }
                        if (animal1 == animalList.get(18)) {
                            meat.play(VOLUME);
                        }
                        if (animal1 == animalList.get(19)) {
                            noga.play(VOLUME);
                        }
                        if (animal1 == animalList.get(20)) {
                            rebra.play(VOLUME);
                        }
                        if (animal1 == animalList.get(21)) {
                            noga2.play(VOLUME);
                        }
                        if (animal1 == animalList.get(22)) {
                            salo.play(VOLUME);
                        }
                        if (animal1 == animalList.get(23)) {
                            sosiski2.play(VOLUME);
                        }


                    return true;
                }
            });
        }

        // Played when a balloon is tapped away.
        drop = game.getAssetManager().get("sounds/balloon1.ogg");

        // Created here so update() can read its size once all food is eaten.
        baloonlist = new Array();

        // An 80-high bar at the bottom edge; added after the food items, so it draws over them and
        // the drag clamp keeps them above it.
        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);

        // Turns the ad display on for this screen through the game's ads controller.
        game.adsController.showAds(true);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The back and next buttons sit at y 630, 80 square, side by side at x 1110 and 1190.
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click handling, registered before this listener, toggles
                // checked on a full tap, so the first completed tap reads as checked and a release
                // outside the button does not navigate.
                if (back.isChecked()) {


                    // Stops the animal, eating and completion sounds so none keeps playing after
                    // the screen changes; the same list is stopped in update() for the BACK key.
                    eatingsound.stop();
                    lionsound.stop();
                    snakesound.stop();
                    crocodilsound.stop();
                    haenasound.stop();
                    leosound.stop();
                    birdsound.stop();
                    lions.stop();
                    snakes.stop();
                    crocodils.stop();
                    haenas.stop();
                    leos.stop();
                    birds.stop();
                    sharks.stop();
                    sharksound.stop();
                    ovazii.stop();
                    // A new menu screen is built on each return.
                    game.setScreen(new BabyFeedingMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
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
        // Same pattern as back; a completed tap advances to GameScreen21 after an interstitial ad
        // request.
        next.addListener(new InputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the completion sound is stopped before leaving by this button.
                if (next.isChecked()) {
                    ovazii.stop();
                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen21(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);

        // Sized to the same dimensions as the stage viewport.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, h * viewWidth / viewHeight, h);


        // Balloon spawning starts from zero, with one balloon every 0.9 s once all food is eaten.
        spawnTimer = 0;
        spawnInterval = 0.90f;

    }

    /**
     * Runs each frame: checks the BACK key, updates the camera and drives the balloon phase.
     */
    @Override
    public void update(float delta) {


        // Caught because of setCatchKey in show(); it does the same cleanup and navigation as the
        // back button.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {


            eatingsound.stop();
            lionsound.stop();
            snakesound.stop();
            crocodilsound.stop();
            haenasound.stop();
            leosound.stop();
            birdsound.stop();
            lions.stop();
            snakes.stop();
            crocodils.stop();
            haenas.stop();
            leos.stop();
            birds.stop();
            sharks.stop();
            sharksound.stop();
            ovazii.stop();
            game.setScreen(new BabyFeedingMenu(game));
        }

        camera.update();


        // once every item has been eaten, keep spawning balloons up to a limit
        if (flaglist.size() == animalNameAll.length) {

            // baloonlist never shrinks, so at most 21 balloons are spawned in total; the
            // off-screen cull below also stops once that count is reached.
            if (baloonlist.size < 21) {

                // With a delta of 0.5 s the timer reaches 0.5, then 1.0, which exceeds 0.9, so one
                // balloon spawns and 0.1 s carries over.
                spawnTimer += delta;
                if (spawnTimer > spawnInterval) {
                    spawnTimer -= spawnInterval;
                    // Each balloon gets its own listener that removes it from the stage on the
                    // first tap.
                    final Balloon b = new Balloon(game);
                    b.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // Removes the balloon only from the stage; it stays in baloonlist and
                            // still counts toward the limit.
                            b.remove();
                            drop.play(VOLUME);
                            return true;
                        }
                    });

                    // Stored in the list and added to the stage, so it is drawn and counted.
                    baloonlist.add(b);
                    mainStage.addActor(b);
                }


                // Iterates over a copy because remove() changes the stage's actor array; any actor
                // whose x passes w or whose y passes h is removed, not only balloons.
                for (Actor actor : new Array<>(mainStage.getActors())) {
                    if (actor.getX() > w || actor.getY() > h) {
                        actor.remove();
                    }
                }
            }
        }
    }

    /**
     * Releases actors, lists, the stage and the assets this screen queued; it expects show() to
     * have run, since every field it touches is created there.
     */
    @Override
    public void dispose() {
        background.destroy();
        back.remove();


        // Destroys every food item and then empties the list.
        for (Animal animal : animalList) {
            animal.destroy();
        }
        animalList.clear();


        for (Force force : forceList) {
            force.destroy();
        }
        forceList.clear();

        // flaglist holds items that are also in animalList, so those items get destroy() called a
        // second time.
        for (Animal animal : flaglist) {
            animal.destroy();
        }
        flaglist.clear();

        // Clearing the list drops the references; the balloons themselves go with the stage.
        baloonlist.clear();
        // Disposing the stage releases its batch; it must follow the actor cleanup above, which
        // still uses the stage's actors.
        mainStage.dispose();


        // Unloads the food sounds loaded in show(); several fields share these sounds, so they all
        // become unusable after this.
        game.getAssetManager().unload("sounds/egg.ogg");
        game.getAssetManager().unload("sounds/fish.ogg");
        game.getAssetManager().unload("sounds/carbonate.ogg");
        game.getAssetManager().unload("sounds/loin.ogg");
        game.getAssetManager().unload("sounds/sausage.ogg");
        game.getAssetManager().unload("sounds/cutlet.ogg");
        game.getAssetManager().unload("sounds/chickwing.ogg");
        game.getAssetManager().unload("sounds/meat.ogg");
        game.getAssetManager().unload("sounds/shin.ogg");
        game.getAssetManager().unload("sounds/ribs.ogg");
        game.getAssetManager().unload("sounds/lard.ogg");

        // song refers to the last hot-spot created, index 6.
        song.destroy();

        // Unloading the atlases frees the textures behind every animation frame and food region,
        // so no actor from this screen may draw afterwards.
        game.getAssetManager().unload("26slide/meatatlas.atlas");
        game.getAssetManager().unload("26slide/animalwild.atlas");
        game.getAssetManager().unload("sounds/lion3.ogg");
        game.getAssetManager().unload("sounds/snake3.ogg");
        game.getAssetManager().unload("sounds/crocodil3.ogg");
        game.getAssetManager().unload("sounds/haena3.ogg");
        game.getAssetManager().unload("sounds/leopard3.ogg");
        game.getAssetManager().unload("sounds/grif3.ogg");


    }
}
