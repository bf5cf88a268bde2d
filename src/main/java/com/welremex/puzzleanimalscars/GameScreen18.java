/*
 * Builds a drag-and-drop puzzle screen: it lays out twelve target silhouettes, twelve invisible
 * tap areas that play animal sounds, and eleven draggable animals offered one at a time in the
 * top-left corner. Dropping an animal on the silhouette with the matching index snaps it into
 * place and moves the next animal into view. When all eleven are placed, a completion sound plays,
 * and update() starts spawning poppable balloons. The fields are shared state between show(), the
 * anonymous touch listeners and update(). show() must run before update(), because update() reads
 * the lists and camera that show() creates.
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

public class GameScreen18 extends BaseScreen{
    private final PuzzleBaby game;
    /**
     * Sound handles fetched from the shared asset manager in show(); they are not unloaded in
     * dispose().
     */
    private Sound dogg, monkey5, lemur5, tiger5, bird5, lion5, kangoroo5, girafe5, shark5, elephant5, chicken5, click, drop, ovazii, whoosh;
    float VOLUME = .7f;
    private Texture backgroundTexture, backTexture;
    private GoodActor background, bottomBar, song;
    private ImageButton back, next;
    private Texture nextTexture;
    /**
     * Used only as the loop counter while the animals are built.
     */
    int currentIndex;
    private TextureAtlas atlas;
    private TextureRegion name, name2;
    private Force force;
    /**
     * Every balloon ever spawned. Popping removes a balloon from the stage but not from this list,
     * so its size caps the total number spawned.
     */
    private Array baloonlist;
    private float spawnTimer;
    private float spawnInterval;
    /**
     * Set during touchUp when the released animal overlaps any silhouette; decides whether a
     * failed drop is sent back.
     */
    boolean overForce;
    private String[] animalNameAll;
    /**
     * Silhouettes in the same order as the shadow names. Indices 0-10 pair with the animals, and
     * index 11 is the extra large piece.
     */
    private ArrayList<Force> forceList;
    /**
     * Animals already snapped into place, in placement order. Its size picks which animal is
     * offered next and signals completion.
     */
    private ArrayList<Animal> flaglist;
    /**
     * All animals in the order of animalNameAll, which is also the order in which they are
     * offered.
     */
    private ArrayList<Animal> animalList;

    private ArrayList<GoodActor> soundList;

    private OrthographicCamera camera;


    /**
     * The parent constructor runs first, then create(), before any call to show().
     */
    public GameScreen18(PuzzleBaby game) {
        super(game);
        this.game = game;

        create();
    }

    /**
     * Rebuilds every actor and listener each time the screen is shown, so state from a previous
     * showing is not reused.
     */
    @Override
    public void show() {
        // finishLoading blocks until the queued atlas and background are ready, so the get calls
        // below can return them at once.
        game.getAssetManager().load("18slide/18atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr45.jpg", Texture.class);
        game.getAssetManager().finishLoading();
        // The world height is h and the width is scaled by viewWidth/viewHeight, so FitViewport
        // keeps that aspect ratio and letterboxes any mismatch.
        mainStage = new Stage(new FitViewport(h * viewWidth/viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catches the Android back key so it does not leave the app; update() checks for it and
        // returns to the menu instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // These sounds are not queued here. AssetManager.get throws if an asset is not loaded, so
        // they must already be in the shared manager.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        elephant5 = game.getAssetManager().get("sounds/elephant.ogg");
        girafe5 = game.getAssetManager().get("sounds/giraffe.ogg");
        shark5 = game.getAssetManager().get("sounds/shark.ogg");
        lion5 = game.getAssetManager().get("sounds/lion.ogg");
        kangoroo5 = game.getAssetManager().get("sounds/kangaroo.ogg");
        dogg = game.getAssetManager().get("sounds/dog.ogg");
        lemur5 = game.getAssetManager().get("sounds/lemur.ogg");
        chicken5 = game.getAssetManager().get("sounds/chicken.ogg");
        bird5 = game.getAssetManager().get("sounds/raven.ogg");
        tiger5 = game.getAssetManager().get("sounds/tiger.ogg");
        monkey5 = game.getAssetManager().get("sounds/monkey.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr45.jpg");
        // Linear filtering smooths the texture when the viewport scales it.
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, 640);
        background.setPosition(0, 80);
        mainStage.addActor(background);



        atlas = game.getAssetManager().get("18slide/18atlas.atlas");
        // Entry i is the silhouette for animalNameAll[i] with an "S" prefix. The twelfth entry,
        // "korabl", has no matching animal.
        String[] shadow = new String[] {"Selephant5", "Sgirafe5", "Sshark5", "Slion5", "Skangoroo5",
                "Sdogg", "Slemur5", "Schicken5", "Sbird5", "Stiger5", "Smonkey5", "korabl"};
        forceList = new ArrayList<Force>();
        for (int i = 0; i < 12; i++) {
            force = new Force(shadow[i]);
            name = atlas.findRegion(shadow[i]);
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(name);
            // Shrinks the region size by 1.6, so for example a 320 x 240 region becomes 200 x 150.
            force.setWidth(force.getWidth()/1.6f);
            force.setHeight(force.getHeight()/1.6f);
            // Silhouettes are drawn at 70% opacity. Piece 11 is switched back to full opacity and
            // scaled by 1.7 below.
            force.addAction(Actions.alpha(0.7f));
            if (i == 11){
                force.addAction(Actions.scaleTo(1.7f, 1.7f));
                force.addAction(Actions.alpha(1f));
            }
            // The origin is centred before placement, so the scale actions grow and shrink around
            // the middle, and the snap maths in touchUp aligns centres.
            force.setOriginCenter();
            force.setRectangleBoundary();
            forceList.add(force);
            mainStage.addActor(force);

            // Hand-tuned positions for each silhouette. x is measured from w/2 in multiples of the
            // piece's own scaled width, so, for example, piece 0 is centred on w/2 at y 240.
            if (i == 0){
                force.setPosition(w/2 - force.getWidth()/2, 240);
            }
            if (i == 1){
                force.setPosition(w/2+ force.getWidth() * .05f, 240);
            }
            if (i == 2){
                force.setPosition(w/2+ force.getWidth()*1.1f, 290);
            }if (i == 3){
                force.setPosition(w/2- force.getWidth()*1.5f, 240);
            }if (i == 4){
                force.setPosition(w/2- force.getWidth()*2.0f, 240);
            }if (i == 5){
                force.setPosition(w/2- force.getWidth()*3f, 260);
            }if (i == 6){
                force.setPosition(w/2- force.getWidth()*1.8f, 460);
            }
            if (i == 7){
                force.setPosition(w/2- force.getWidth()/1.7f, 510);
            }
            if (i == 8){
                force.setPosition(w/2+ force.getWidth()*.6f, 510);
            }
            if (i == 9){
                force.setPosition(w/2- force.getWidth()*.9f, 240);
            }
            if (i == 10){
                force.setPosition(w/2- force.getWidth()*.1f, 240);
            }
            if (i == 11){
                force.setPosition(w/2 - force.getWidth()/2, 142);
            }
        }

        // Twelve tap areas share one texture but are made fully transparent. Scene2d hit testing
        // ignores alpha, so they still receive touches over their rectangles.
        soundList = new ArrayList<GoodActor>();
        for (int i = 0; i < 12; i++){
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            // Each hotspot's size and position are hand-placed in world units, one per silhouette
            // index.
            if (i == 0){
                song.setSize(180,100);
                song.setPosition(550,420);
            }
            if (i == 1){
                song.setSize(100,100);
                song.setPosition(850,550);
            }
            if (i == 2){
                song.setSize(150,170);
                song.setPosition(880,390);
            }
            if (i == 3){
                song.setSize(100,180);
                song.setPosition(440,300);
            }
            if (i == 4){
                song.setSize(70,170);
                song.setPosition(340,310);
            }
            if (i == 5){
                song.setSize(90,120);
                song.setPosition(250,300);
            }
            if (i == 6){
                song.setSize(90,130);
                song.setPosition(440,500);
            }
            if (i == 7){
                song.setSize(90,90);
                song.setPosition(600,550);
            }
            if (i == 8){
                song.setSize(100,100);
                song.setPosition(720,540);
            }
            if (i == 9){
                song.setSize(90,140);
                song.setPosition(540,280);
            }
            if (i == 10){
                song.setSize(70,110);
                song.setPosition(660,290);
            }
            if (i == 11){
                song.setSize(100,170);
                song.setPosition(750,350);
            }
            song.addAction(Actions.alpha(0f));

            soundList.add(song);
            mainStage.addActor(song);



        }


        animalNameAll = new String[] {"elephant5", "girafe5", "shark5", "lion5", "kangoroo5",
                "dogg", "lemur5", "chicken5", "bird5", "tiger5", "monkey5"};
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();

        // Creates the eleven animals. Each starts at x -500 and is only moved into view when its
        // turn comes.
        for(currentIndex = 0; currentIndex < animalNameAll.length; currentIndex++) {
            final Animal img = new Animal(animalNameAll[currentIndex]);
            name2 = atlas.findRegion(animalNameAll[currentIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            img.setTexture(name2);

            // The same 1.6 shrink as the silhouettes, with an extra 0.8 scale action while the
            // animal waits to be picked up.
            img.setWidth(img.getWidth()/1.6f);
            img.setHeight(img.getHeight()/1.6f);
            img.addAction(Actions.scaleTo(.8f,.8f));
            img.setOriginCenter();
            float imgx =  -500;
            float imgy = 500;
            img.setPosition(imgx, imgy);
            animalList.add(img);


            // Nothing has been placed during construction, so this holds on every pass and keeps
            // putting animal 0 in the top-left corner at (0, h minus its height).
            if (flaglist.size() == 0) {
                animalList.get(0).setPosition(0,h - animalList.get(0).getHeight());
            }

            img.setRectangleBoundary();

            img.addListener(new InputListener()
            {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false for a placed animal lets the touch pass through without
                    // starting a drag.
                    if (!img.dragable) return false;
                    // Records the touch point inside the actor and on the stage. touchUp subtracts
                    // one from the other to recover the actor's position at pickup: touched at
                    // local x 30 with stage x 130 gives a return x of 100.
                    img.offsetY = y;
                    img.offsetX = x;
                    img.originalX = event.getStageX();
                    img.originalY = event.getStageY();
                    // Check if the image goes out of bounds and adjust its position if necessary
                    if (img.getX() < 0) img.setX(0);
                    // Keeps the actor between 0 and w horizontally, and between 80 and h
                    // vertically, so it stays above the 80-unit bottom bar.
                    if (img.getX() + img.getWidth() > w)
                        img.setX(w - img.getWidth());
                    if (img.getY() < 80)
                        img.setY(80);
                    if (img.getY() + img.getHeight() > h)
                        img.setY(h - img.getHeight());

                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if(!img.dragable) return;

                    // Moves by the difference between the current local touch point and the one
                    // grabbed at touchDown, so the same spot stays under the finger.
                    img.moveBy(x - img.offsetX, y - img.offsetY);
                    // Restores full size while dragging and raises the animal above its siblings
                    // so it is not hidden behind silhouettes.
                    img.addAction(Actions.scaleTo(1,1));
                    img.toFront();

                    // Check if the image goes out of bounds and adjust its position if necessary
                    if (img.getX() < 0)
                        img.setX(0);
                    if (img.getX() + img.getWidth() > w)
                        img.setX(w - img.getWidth());
                    if (img.getY() < 80)
                        img.setY(80);
                    if (img.getY() + img.getHeight() > h)
                        img.setY(h - img.getHeight());
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    overForce = false;

                    // Checks silhouettes in list order. The first overlapping one with a matching
                    // index wins, and the method returns at once.
                    for (Force flag : forceList) {
                        // Check if the animal overlaps this target Force
                        if (img.overlaps(flag, false)) {
                            overForce = true;
                            img.toFront();
                            img.addAction(Actions.scaleTo(1,1));

                            // Check if the indices match
                            if (img.getAnimalIndex() == flag.getForceIndex()) {
                                // Aligns the centres, since both origins are centred. A silhouette
                                // at x 300 with origin 100 and an animal with origin 80 gives 100
                                // - 80 + 300 = 320. The animal's centre is then 320 + 80 = 400,
                                // the same as the silhouette's.
                                final float targetX = flag.getOriginX() - img.getOriginX() + flag.getX();
                                final float targetY = flag.getOriginY() - img.getOriginY() + flag.getY();
                                // Locking the animal stops further drags. flaglist's new size then
                                // selects which animal is offered next.
                                img.dragable = false;
                                img.addAction(Actions.moveTo(targetX, targetY, .5f));
                                flag.addAnimal(img);
                                flaglist.add(img);
                                // When n animals are placed, animal n is moved into the corner.
                                // This is why animals can only be solved in list order.
                                if (flaglist.size() == 1) {
                                    animalList.get(1).setPosition(0,  h - animalList.get(1).getHeight());
                                }
                                if (flaglist.size() == 2) {
                                    animalList.get(2).setPosition(0,  h - animalList.get(2).getHeight());
                                }
                                if (flaglist.size() == 3) {
                                    animalList.get(3).setPosition(0,  h - animalList.get(3).getHeight());
                                }
                                if (flaglist.size() == 4) {
                                    animalList.get(4).setPosition(0, h - animalList.get(4).getHeight());
                                }
                                if (flaglist.size() == 5) {
                                    animalList.get(5).setPosition(0, h - animalList.get(5).getHeight());
                                }
                                if (flaglist.size() == 6) {
                                    animalList.get(6).setPosition(0, h - animalList.get(6).getHeight());
                                }
                                if (flaglist.size() == 7) {
                                    animalList.get(7).setPosition(0, h - animalList.get(7).getHeight());
                                }
                                if (flaglist.size() == 8) {
                                    animalList.get(8).setPosition(0, h - animalList.get(8).getHeight());
                                }
                                if (flaglist.size() == 9) {
                                    animalList.get(9).setPosition(0, h - animalList.get(9).getHeight());
                                }
                                if (flaglist.size() == 10) {
                                    animalList.get(10).setPosition(0, h - animalList.get(10).getHeight());
                                }
                                // Rebuilds the draw order after every snap. setZIndex values past
                                // the child count move an actor to the end. So later calls land on
                                // top: animals interleave above silhouettes, piece 11 follows, and
                                // the transparent hotspots end up topmost so they catch taps.
                                forceList.get(0).setZIndex(60); animalList.get(0).setZIndex(95);
                                forceList.get(1).setZIndex(90); animalList.get(1).setZIndex(105);
                                forceList.get(2).setZIndex(100); animalList.get(2).setZIndex(115);
                                forceList.get(3).setZIndex(110); animalList.get(3).setZIndex(125);
                                forceList.get(4).setZIndex(120); animalList.get(4).setZIndex(135);
                                forceList.get(5).setZIndex(130); animalList.get(5).setZIndex(145);
                                forceList.get(6).setZIndex(140); animalList.get(6).setZIndex(155);
                                forceList.get(7).setZIndex(150); animalList.get(7).setZIndex(165);
                                forceList.get(8).setZIndex(160); animalList.get(8).setZIndex(175);
                                forceList.get(9).setZIndex(170); animalList.get(9).setZIndex(185);
                                forceList.get(10).setZIndex(180); animalList.get(10).setZIndex(195);
                                forceList.get(11).setZIndex(890);
                                soundList.get(11).setZIndex(900); soundList.get(0).setZIndex(900); soundList.get(1).setZIndex(900); soundList.get(2).setZIndex(900);
                                soundList.get(3).setZIndex(900);
                                soundList.get(4).setZIndex(900); soundList.get(5).setZIndex(900); soundList.get(6).setZIndex(900); soundList.get(7).setZIndex(900);
                                soundList.get(8).setZIndex(900);
                                soundList.get(9).setZIndex(900); soundList.get(10).setZIndex(900);
                                // All eleven animals are placed. The completion sound plays once,
                                // and update() starts spawning balloons from now on.
                                if (flaglist.size() == animalNameAll.length){
                                    GameScreen18.this.ovazii.play();
                                }
                                return;
                            }
                        }
                    }
                    // Over a silhouette but not the right one: the animal glides back to its
                    // pickup position and shrinks to its waiting size. A drop over no silhouette
                    // leaves it where it was released, clamped below.
                    if (overForce) {
                        img.addAction(Actions.moveTo(img.originalX - img.offsetX, img.originalY - img.offsetY, .5f));
                        img.addAction(Actions.scaleTo(.8f,.8f));
                    }

                    // Check if the image goes out of bounds and adjust its position if necessary
                    if (img.getX() < 0)
                        img.setX(0);
                    if (img.getX() + img.getWidth() > w)
                        img.setX(w - img.getWidth());
                    if (img.getY() < 80)
                        img.setY(80);
                    if (img.getY() + img.getHeight() > h)
                        img.setY(h - img.getHeight());
                }
            });
            mainStage.addActor(img);

        }


        // Maps each hotspot to a sound by its index in soundList. Index i follows the order of
        // animalNameAll, and the extra hotspot 11 plays the giraffe sound.
        for (final GoodActor soun : soundList) {
            soun.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (soun == soundList.get(0)) {
                        elephant5.play(VOLUME);
                    }
                    if (soun == soundList.get(1)) {
                        girafe5.play(VOLUME);
                    }
                    if (soun == soundList.get(2)) {
                        shark5.play(VOLUME);
                    }
                    if (soun == soundList.get(3)) {
                        lion5.play(VOLUME);
                    }
                    if (soun == soundList.get(4)) {
                        kangoroo5.play(VOLUME);
                    }
                    if (soun == soundList.get(5)) {
                        dogg.play(VOLUME);
                    }
                    if (soun == soundList.get(6)) {
                        lemur5.play(VOLUME);
                    }
                    if (soun == soundList.get(7)) {
                        chicken5.play(VOLUME);
                    }
                    if (soun == soundList.get(8)) {
                        bird5.play(VOLUME);
                    }
                    if (soun == soundList.get(9)) {
                        tiger5.play(VOLUME);
                    }
                    if (soun == soundList.get(10)) {
                        monkey5.play(VOLUME);
                    }
                    if (soun == soundList.get(11)) {
                        girafe5.play(VOLUME);
                    }
                    // Returning true claims the touch, so it stops here rather than also reaching
                    // the actors underneath.
                    return true;
                }
            });
        }


        // A second listener on each animal plays its sound on touch. It runs even after the animal
        // is placed, because it ignores dragable.
        for (final Animal animal : animalList) {
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (animal.getAnimalName() == "elephant5") {
                        elephant5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "girafe5") {
                        girafe5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "shark5") {
                        shark5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "lion5") {
                        lion5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "kangoroo5") {
                        kangoroo5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "dogg") {
                        dogg.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "lemur5") {
                        lemur5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "chicken5") {
                        chicken5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "bird5") {
                        bird5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "tiger5") {
                        tiger5.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "monkey5") {
                        monkey5.play(VOLUME);
                    }
                    return true;
                }
            });
        }


        // Sound played when a balloon is popped.
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        baloonlist = new Array<Balloon>();



        // The bar covers y 0-80. This is the band the drag clamping keeps animals out of.
        bottomBar=new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);



        // Calls the game's ad controller to show ads while this screen is active.
        game.adsController.showAds(true);


        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        // touchDown returns true, so this listener also receives touchUp and can play the click
        // sound at once.
        back.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click listener is registered in its constructor and so runs
                // first. It toggles the checked state on a release that counts as a click, so a
                // release outside the button does not navigate.
                if (back.isChecked()) {
                    // Stops the completion sound so it does not carry over into the next screen.
                    ovazii.stop();
                    game.adsController.showInterstitial();
                    game.setScreen(new BabyPuzzleMenu(game));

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
        // Works the same way as the back button, but opens GameScreen16.
        next.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (next.isChecked()) {
                    ovazii.stop();
                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen16(game));
                }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }

        });
        mainStage.addActor(next);






        // The camera gets the same world size as the stage's viewport.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, h * viewWidth/viewHeight, h);

        spawnTimer = 0;
        // One balloon roughly every 0.95 seconds once the puzzle is complete.
        spawnInterval = .95f;
    }


    @Override
    public void update(float delta) {
        // Handles the back key caught in show(): it stops the completion sound and returns to the
        // menu.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }
        camera.update();

        // Balloons spawn only after every animal is placed, and stop once 21 have been created in
        // total.
        if ((flaglist.size() == animalNameAll.length)) {
            if (baloonlist.size < 21) {
                spawnTimer += delta;
                if (spawnTimer  > spawnInterval) {
                    // Subtracting keeps the leftover time instead of resetting to zero. With an
                    // accumulated 1.0, 0.05 carries over, so the spawn rate stays steady. At most
                    // one balloon is created per frame.
                    spawnTimer = spawnTimer - spawnInterval;
                    final Balloon b = new Balloon(game);
                    // Tapping a balloon removes it from the stage and plays the pop sound. It
                    // stays counted in baloonlist.
                    b.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                            b.remove();
                            drop.play(VOLUME);
                            return true;
                        }
                    });
                    baloonlist.add(b);
                    mainStage.addActor(b);
                }

                // Iterates over a copy, because removing actors while walking the stage's own
                // child array would skip entries. Any actor whose x exceeds w or whose y exceeds h
                // is removed, not only balloons.
                for (Actor actor : new Array<>(mainStage.getActors())) {
                    if (actor.getX() > w || actor.getY() > h) {
                        actor.remove();
                    }
                }
            }
        }

    }


    @Override
    public void dispose() {
        // Releases the actors built in show(). Shared assets other than the atlas stay loaded in
        // the asset manager.
        background.destroy();
        back.remove();

        for (Animal animal : animalList) {
            animal.destroy();
        }
        animalList.clear();

        for (Force force: forceList) {
            force.destroy();
        }
        forceList.clear();

        for (Animal animal : flaglist) {
            animal.destroy();
        }
        flaglist.clear();

        for (GoodActor actor : soundList) {
            actor.destroy();
        }
        soundList.clear();

        // Unloads the atlas loaded in show(), so the next show() loads it again.
        game.getAssetManager().unload("18slide/18atlas.atlas");
        baloonlist.clear();
        mainStage.dispose();
    }
}
