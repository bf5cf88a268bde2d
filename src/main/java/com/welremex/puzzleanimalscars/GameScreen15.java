/*
 * Runs one drag-and-drop puzzle level: eleven animals are dragged one at a time from the top-left
 * corner onto eleven translucent outlines, and thirteen invisible tap zones play animal sounds.
 * show() loads the assets and builds the stage: background, outlines, tap zones, animals, bottom
 * bar, and back/next buttons. Each correct drop locks the animal onto its outline and adds it to
 * flaglist. The size of flaglist decides which animal appears next. When it reaches the number of
 * animals, a completion sound plays and update() starts spawning tappable balloons. dispose()
 * releases the actors, the atlas and the stage.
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

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

public class GameScreen15 extends BaseScreen {


    private final PuzzleBaby game;
    private OrthographicCamera camera;

    private float spawnTimer;
    private float spawnInterval;

    /**
     * Counts every balloon that update() adds. Popping a balloon only takes it off the stage, so
     * this size never drops.
     */
    private Array baloonlist;
    private GoodActor background;
    private Texture backgroundTexture;
    private GoodActor bottomBar;
    private ImageButton back;
    private Texture backTexture;
    private ImageButton next;
    private Texture nextTexture;


    private TextureRegion animalRegion;


    private Sound lama;
    private Sound sublTiger;
    private Sound tapir2;
    private Sound mandril;
    private Sound mura;
    private Sound dytel;
    private Sound grif;
    private Sound udot;
    private Sound udo;
    /**
     * Set in each animal's touchUp when the animal overlaps at least one outline. It decides
     * whether an unmatched drop sends the animal back.
     */
    boolean overForce;


    private ArrayList <Animal> animalList;
    private Force force;
    private ArrayList <Force> forceList;
    private ArrayList<Animal> flaglist;
    private TextureRegion region;


    /**
     * Doubles as the loop counter that builds the animals in show().
     */
    int animalIndex;
    private String [] animalNameAll;

    private Sound click;
    private Sound ovazii;
    private Sound mumont;
    private Sound mungust;

    private TextureAtlas atlas;
    private Sound whoosh;
    private GoodActor song;
    private Sound drop;

    public ImageButton volume;

    /**
     * Shared playback volume for every click, animal and balloon sound on this screen.
     */
    float VOLUME = 0.7f;


    private ArrayList <GoodActor> soundList;

    public GameScreen15(final PuzzleBaby game) {
        super(game);
        this.game = game;


        create();
    }

    @Override
    public void show() {

        // finishLoading() blocks until both queued assets are ready, so the get() calls below can
        // read them at once.
        game.getAssetManager().load("15slide/15atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr33.jpg", Texture.class);


        game.getAssetManager().finishLoading();

        // Keeps the viewWidth:viewHeight aspect at height h. For example, viewWidth 16, viewHeight
        // 9 and h 720 give a 1280-wide world.
        mainStage = new Stage(new FitViewport(viewWidth* h/viewHeight, h));

                // The stage must be the input processor so actor listeners receive touches.
                // Catching BACK stops the system from handling it, leaving update() to react.
                Gdx.input.setInputProcessor(mainStage);
                Gdx.input.setCatchKey(Input.Keys.BACK, true);


        // AssetManager.get() throws if the asset is not already loaded, so these sounds must be in
        // the manager before this screen shows.
        click =  game.getAssetManager().get("sounds/click.ogg", Sound.class);
        ovazii =  game.getAssetManager().get("sounds/ovazii.ogg", Sound.class);

        mumont = game.getAssetManager().get("sounds/mammoth.ogg", Sound.class);
        lama = game.getAssetManager().get("sounds/llama.ogg", Sound.class);
        sublTiger = game.getAssetManager().get("sounds/saber-toothedtiger.ogg", Sound.class);
        tapir2 = game.getAssetManager().get("sounds/tapir.ogg", Sound.class);
        mandril = game.getAssetManager().get("sounds/mandrill.ogg", Sound.class);
        mura = game.getAssetManager().get("sounds/anteater.ogg", Sound.class);
        dytel = game.getAssetManager().get("sounds/woodpecker.ogg", Sound.class);
        grif = game.getAssetManager().get("sounds/vulture.ogg", Sound.class);
        udot = game.getAssetManager().get("sounds/woodpecker.ogg", Sound.class);
        udo = game.getAssetManager().get("sounds/mink.ogg", Sound.class);
        mungust = game.getAssetManager().get("sounds/mongoose.ogg", Sound.class);


        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr33.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        background.setTexture(backgroundTexture);
        // Covers the area above the 80-unit bottom bar. That height is also the lowest y an animal
        // may be clamped to.
        background.setSize(w, 640);
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("15slide/15atlas.atlas", TextureAtlas.class);

        // The order differs from animalNameAll: the mungust outline is sixth here, but the mungust
        // animal is last. List positions therefore do not pair up, and touchUp matches with
        // getAnimalIndex() and getForceIndex() instead.
        String [] layers = {"Smumont", "Slama", "SsublTiger","Stapir2","Smandril","Smungust","Smura","Sdytel","Sgrif","Sudot","Sudo"};



        forceList = new ArrayList<Force>();
        for (int i = 0; i < layers.length; i++) {
            force = new Force(layers[i]);
            region = atlas.findRegion(layers[i]);
            region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(region);
            // Shrinks the region size by 1.3, e.g. a 260-wide region becomes 200 wide.
            force.setWidth(force.getWidth()/1.3f);
            force.setHeight(force.getHeight()/1.3f);
            // The centered origin is read in touchUp to line an animal's center up with this
            // outline.
            force.setOriginCenter();
            force.setRectangleBoundary();
            // Leaves the outline at 70% opacity so the animal laid over it stands out.
            force.addAction(alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);

            // Each outline's x is the screen center offset by a multiple of its own width. For
            // example, with w 1280 and a 200-wide outline, index 0 sits at x = 640 - 100 = 540.
            if (i == 0){
                force.setPosition((w/2) - force.getWidth()*0.5f, 160);
            }
            if (i == 1){
                force.setPosition((w/2) + force.getWidth()*0.6f, 150);
            }
            if (i == 2){
                force.setPosition((w/2) - force.getWidth()*0.2f, 160);
            }
            if (i == 3){
                force.setPosition((w/2) - force.getWidth()*1.4f, 150);
            }
            if (i == 4){
                force.setPosition((w/2) - force.getWidth()*2.6f, 90);
            }
            if (i == 5){
                force.setPosition((w/2) - force.getWidth()*0.6f, 90);
            }
            if (i == 6){
                force.setPosition((w/2) + force.getWidth()*0.1f, 90);
            }
            if (i == 7){
                force.setPosition((w/2) + force.getWidth()*0.1f, 440);
            }
            if (i == 8){
                force.setPosition((w/2) + force.getWidth()*1.7f, 330);
            }
            if (i == 9){
                force.setPosition((w/2) + force.getWidth()*1.1f, 90);
            }
            if (i == 10){
                force.setPosition((w/2) - force.getWidth()*1.7f, 85);
            }
        }

        soundList = new ArrayList<GoodActor>();
        // Thirteen tap zones use absolute coordinates, unlike the outlines, which follow w.
        for (int i = 0; i < 13; i++) {

            song = new GoodActor();
            song.setTexture(game.getAssetManager().get("menu/sou.png", Texture.class));
            if (i == 0){
                song.setSize(210, 140);
                song.setPosition(580, 350);
            }
            if (i == 1){
                song.setSize(80, 170);
                song.setPosition(830, 320);
            }
            if (i == 2){
                song.setSize(220, 100);
                song.setPosition(580, 250);
            }
            if (i == 3){
                song.setSize(200, 100);
                song.setPosition(310, 260);
            }
            if (i == 4){
                song.setSize(120, 150);
                song.setPosition(180, 190);
            }
            if (i == 5){
                song.setSize(200, 70);
                song.setPosition(800, 230);
            }
            if (i == 6){
                song.setSize(90, 120);
                song.setPosition(710, 480);
            }
            if (i == 7){
                song.setSize(90, 180);
                song.setPosition(910, 360);
            }
            if (i == 8){
                song.setSize(90, 110);
                song.setPosition(870, 110);
            }
            if (i == 9){
                song.setSize(170, 110);
                song.setPosition(280, 110);
            }
            if (i == 10){
                song.setSize(90, 110);
                song.setPosition(540, 120);
            }
            if (i == 11){
                song.setSize(150, 170);
                song.setPosition(470, 340);
            }
            if (i == 12){
                song.setSize(110, 130);
                song.setPosition(730, 110);
            }
            // Alpha 0 makes the zone invisible, but it still takes touches, because hit testing
            // ignores alpha.
            song.addAction(alpha(0));
            soundList.add(song);
            mainStage.addActor(song);




        }

        // Each name is both the atlas region for the animal and the key the second touch listener
        // uses to pick a sound.
        animalNameAll = new String[]{"mumont","lama", "sublTiger", "tapir2", "mandril", "mura", "dytel", "grif", "udot", "udo", "mungust"};
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();



        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {
            // Declared final so the anonymous listeners below can capture this animal.
            final Animal animal = new Animal(animalNameAll[animalIndex]);



            //set animal image /names

                animalRegion = atlas.findRegion(animalNameAll[animalIndex]);
            animalRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(animalRegion);
            animal.setWidth(animal.getWidth()/1.3f);
            animal.setHeight(animal.getHeight()/1.3f);
            // The first six animals start at 70% scale. Dragging any animal scales it back to full
            // size.
            if (animalIndex<6){
                    animal.addAction(scaleTo(0.7f,0.7f));
                }
                animal.setOriginCenter();
                // Parks the animal off-screen until enough animals are placed to reveal it.
                animal.setPosition(-500, 500);
                animalList.add(animal);
                // flaglist is empty for the whole loop, so this puts animal 0 at the top-left on
                // every pass. With height 200 and h 720 it lands at y = 610, slightly past the
                // left edge.
                if (flaglist.size()==0){
                animalList.get(0).setPosition(-50, h - animalList.get(0).getHeight() + 90);
                }
                // Sets the boundary that overlaps() tests against the outlines in touchUp.
                animal.setRectangleBoundary();



            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false for a locked animal means the stage sends it no drag or up
                    // events.
                    if (!animal.dragable) return false;
                    //On touch Down=false no reaction

                    animal.offsetY = y;
                    // Stores the grab point in actor coordinates; originalX/Y store it in stage
                    // coordinates. Their difference is the actor's position at touch-down, which a
                    // failed drop returns to.
                    animal.offsetX = x;

                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();

                    // Clamps the animal inside the world and above the bottom bar.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());
                    return true;
                }


                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {

                    if (!animal.dragable) return;

                    // Moves by the gap between the current local touch point and the grab point,
                    // so the same spot of the animal stays under the finger.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    animal.addAction(scaleTo(1, 1));
                    animal.toFront();
                    // to take the animal flagTexture to the front of the screen
                    // keep x from going below 0
                    //if x coord  + range > x dimensions of the world let it be := x dimenthe world minus range
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());

                }


                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    //   when dropped on a wrong flagRegion the actor moves back to its original place


                    overForce = false;
                    for (Force force : forceList) {
                        // The first overlapping outline that matches wins. Overlapping outlines
                        // that do not match only set overForce.
                        if (animal.overlaps(force, false)) {

                            overForce = true;
                            animal.toFront();
                            animal.addAction(scaleTo(1, 1));

                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                //if animal ind. = flag ind.

                                // Ptoperties for adding actor into flag
                                float tileX = force.getOriginX() - animal.getOriginX()+ force.getX();
                                float tileY = force.getOriginY() - animal.getOriginY()+ force.getY();
                                // Locks the animal so touchDown ignores it from now on.
                                animal.dragable = false;

                                animal.addAction(Actions.moveTo(tileX, tileY, 0.5f));
                                // move animal to the needed flag place

                                force.addAnimal(animal);
                                // The size of flaglist is the count of placed animals. It selects
                                // the next animal to reveal and signals completion.
                                flaglist.add(animal);

                                // After n placements, the animal at index n moves to the left edge
                                // at the top of the screen. The first reveal sits 50 units higher
                                // than the later ones.
                                if (flaglist.size() == 1) {
                                    animalList.get(1).setPosition(0, h - animalList.get(1).getHeight() + 50);
                                }
                                if (flaglist.size() == 2) {
                                    animalList.get(2).setPosition(0, h - animalList.get(2).getHeight());
                                }
                                if (flaglist.size() == 3) {
                                    animalList.get(3).setPosition(0, h - animalList.get(3).getHeight());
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





                                // Reapplies a fixed stacking of outlines and animals after each
                                // placement. In scene2d, an index at or past the child count moves
                                // the actor to the top, so the stacking order comes from the call
                                // order rather than the exact numbers.
                                forceList.get(0).setZIndex(50);
                                animalList.get(0).setZIndex(55);
                                forceList.get(1).setZIndex(80);
                                animalList.get(1).setZIndex(85);
                                forceList.get(2).setZIndex(90);
                                animalList.get(2).setZIndex(95);
                                forceList.get(3).setZIndex(100);
                                animalList.get(3).setZIndex(105);
                                forceList.get(4).setZIndex(110);
                                animalList.get(4).setZIndex(115);
                                forceList.get(5).setZIndex(120);
                                animalList.get(10).setZIndex(175);
                                forceList.get(6).setZIndex(130);
                                animalList.get(5).setZIndex(125);
                                forceList.get(7).setZIndex(140);
                                animalList.get(6).setZIndex(135);
                                forceList.get(8).setZIndex(150);
                                animalList.get(7).setZIndex(145);
                                forceList.get(9).setZIndex(160);
                                animalList.get(8).setZIndex(155);
                                forceList.get(10).setZIndex(170);
                                animalList.get(9).setZIndex(165);

                                // Moving each tap zone to the top last keeps all thirteen above
                                // the animals and outlines.
                                soundList.get(0).setZIndex(900);
                                soundList.get(1).setZIndex(900);
                                soundList.get(2).setZIndex(900);
                                soundList.get(3).setZIndex(900);
                                soundList.get(4).setZIndex(900);
                                soundList.get(5).setZIndex(900);
                                soundList.get(6).setZIndex(900);
                                soundList.get(7).setZIndex(900);
                                soundList.get(8).setZIndex(900);
                                soundList.get(9).setZIndex(900);
                                soundList.get(10).setZIndex(900);
                                soundList.get(11).setZIndex(900);
                                soundList.get(12).setZIndex(900);

                                // Runs only on the final placement, and it is also the condition
                                // update() waits on to start balloons.
                                if (flaglist.size() == animalNameAll.length){
                                    ovazii.play();
                                }






                                // Leaves the listener so the send-back and clamping below skip the
                                // placed animal.
                                return;
                            }
                        }
                    }




                    // The animal overlapped an outline but none matched, so it slides back to its
                    // touch-down position and returns to 70% scale. A drop over no outline leaves
                    // the animal where it was released.
                    if (overForce) {
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                        animal.addAction(Actions.scaleTo(0.7f, 0.7f));
                        animalList.get(6).addAction(scaleTo(1,1));
                        animalList.get(7).addAction(scaleTo(1,1));
                        animalList.get(8).addAction(scaleTo(1,1));
                        animalList.get(9).addAction(scaleTo(1,1));
                        animalList.get(10).addAction(scaleTo(1,1));

                    }


                    // Clamps again, since a drop position can fall outside the play area.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());
                }


            });


            mainStage.addActor(animal);

        }

        // Maps each tap zone's list position to a sound; zones 11 and 12 reuse the mumont and mura
        // sounds.
        for (GoodActor song : soundList){

            song.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Comparison is by reference against the list entry, so each zone matches
                    // exactly its own position.
                    if (song == soundList.get(0)) {
                        mumont.play(VOLUME);
                    }
                    if (song == soundList.get(1)) {
                        lama.play(VOLUME);
                    }
                    if (song == soundList.get(2)) {
                        sublTiger.play(VOLUME);
                    }
                    if (song == soundList.get(3)) {
                        tapir2.play(VOLUME);
                    }
                    if (song == soundList.get(4)) {
                        mandril.play(VOLUME);
                    }
                    if (song == soundList.get(5)) {
                        mura.play(VOLUME);
                    }
                    if (song == soundList.get(6)) {
                        dytel.play(VOLUME);
                    }
                    if (song == soundList.get(7)) {
                        grif.play(VOLUME);
                    }
                    if (song == soundList.get(8)) {
                        udot.play(VOLUME);
                    }
                    if (song == soundList.get(9)) {
                        udo.play(VOLUME);
                    }
                    if (song == soundList.get(10)) {
                        mungust.play(VOLUME);
                    }
                    if (song == soundList.get(11)) {
                        mumont.play(VOLUME);
                    }
                    if (song == soundList.get(12)) {
                        mura.play(VOLUME);
                    }

                    return true;
                }
            });

        }

        // Adds a second touchDown listener to each animal. It runs alongside the drag listener and
        // picks a sound by comparing getAnimalName() with each literal using ==.
        for (Animal animal : animalList){
            animal.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (animal.getAnimalName()=="mumont") {
                        mumont.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "lama") {
                        lama.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "sublTiger") {
                        sublTiger.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "tapir2") {
                        tapir2.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "mandril") {
                        mandril.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "mura") {
                        mura.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "dytel") {
                        dytel.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "grif") {
                        grif.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "udot") {
                        udot.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "udo") {
                        udo.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "mungust") {
                        mungust.play(VOLUME);
                    }
                    return true;
                }
            });
        }





        // Played when a balloon is tapped.
        drop = game.getAssetManager().get("sounds/balloon1.ogg", Sound.class);





        baloonlist = new Array();






        bottomBar = new GoodActor();
        bottomBar.setTexture(game.getAssetManager().get("menu/comm.jpg", Texture.class));
        // The 80-unit bar matches the y ≥ 80 limit used when clamping animals.
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0,0);
        mainStage.addActor(bottomBar);


        game.adsController.showAds(true);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        // Back and next sit at fixed coordinates along the top, 80 units apart.
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Navigates only when isChecked() is true. It stops the completion sound first so
                // it does not carry into the menu.
                if (back.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new BabyPuzzleMenu(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Returning true from touchDown is what makes the stage deliver touchUp to this
                // listener.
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
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Moves on to GameScreen22 after stopping the completion sound.
                if(next.isChecked()){
                    ovazii.stop();
                    game.setScreen(new GameScreen22(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);


        camera = new OrthographicCamera();
        // Matches the stage viewport size and is refreshed every frame in update().
        camera.setToOrtho(false, viewWidth*h/viewHeight, h);
        // spawnTimer gathers frame time until it passes spawnInterval.
        spawnTimer = 0;
        spawnInterval = 0.95f; // seconds between balloons
    }

    @Override
    public void update(float delta) {


        // the phone's BACK key
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK))

        {   ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));

        }


        camera.update();




        // Balloons start only after every animal is placed, and stop once 21 have been added in
        // total.
        if(flaglist.size()==animalNameAll.length&&baloonlist.size<21){


                spawnTimer += delta;
                if (spawnTimer > spawnInterval) {

                // Subtracting instead of resetting carries the remainder over. For example, an
                // accumulated 1.0 leaves 0.05 toward the next balloon.
                spawnTimer -= spawnInterval;
                final Balloon balloon = new Balloon(game);

                balloon.addListener(new InputListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // A tap removes the balloon from the stage and plays the pop sound.
                        balloon.remove();
                        drop.play(VOLUME);
                        return true;
                    }
                });

                baloonlist.add(balloon);
                mainStage.addActor(balloon);
                }




            // Iterates over a copy because remove() changes the stage's actor array during the
            // loop. Any actor past the right or top edge is removed, not only balloons.
            for (Actor actor : new Array<>(mainStage.getActors())) {
                if (actor.getX() > w || actor.getY() > h) {

                    actor.remove(); // take it off the stage


                }
            }
        }








    }


    @Override
    public void dispose() {
        // Destroys each actor group and clears its list. It then unloads the atlas that show()
        // loaded and disposes the stage.
        background.destroy();
        back.remove();

        for (Animal animal : animalList){
            animal.destroy();
        }
        animalList.clear();

        for (Force force : forceList){
            force.destroy();
        }
        forceList.clear();

        for (Animal animal : flaglist){
            animal.destroy();
        }
        flaglist.clear();

        for (GoodActor song : soundList){
            song.destroy();
        }
        soundList.clear();

        // Only the atlas is unloaded here; the background texture and sounds stay in the manager.
        game.getAssetManager().unload("15slide/15atlas.atlas");


        baloonlist.clear();
        mainStage.dispose();


    }


}
