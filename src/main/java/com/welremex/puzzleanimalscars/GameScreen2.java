/*
 * A libGDX puzzle screen where ten animal pieces are dragged one at a time onto matching
 * semi-transparent silhouettes drawn over a background. `show` builds everything: silhouettes
 * (`forceList`), invisible tap zones that play animal sounds (`soundList`), the draggable animals
 * (`animalList`), a bottom bar and back/next buttons. `flaglist` collects placed animals. Its size
 * decides which animal is shown next in the top-left corner. When it reaches ten, a celebration
 * sound plays and `update` starts spawning tappable balloons. `update` reads the lists that `show`
 * creates, so `show` must run first.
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

public class GameScreen2 extends BaseScreen{

    /**
     * Playback volume shared by every click, animal and celebration sound on this screen.
     */
    float VOLUME = 0.7f;

    private final PuzzleBaby game;
    private OrthographicCamera camera;

    private GoodActor bottomBar;

    private ArrayList<Animal> animalList;
    private ArrayList<Force> forceList;
    private ArrayList<GoodActor> soundList;
    /**
     * Holds animals already snapped onto their silhouettes, in placement order. Its size is the
     * progress counter read by the drag handler and by `update`.
     */
    private ArrayList<Animal> flaglist;

    private ImageButton back;
    private ImageButton next;
    private Texture backTexture;
    private Texture nextTexture;


    private Force force;

    private TextureAtlas atlas;
    private TextureRegion name,name2;

    private GoodActor song;
    private String animalNameAll[];
    private Array baloonlist;


    /**
     * `update` adds frame time to `spawnTimer` and spawns a balloon each time it passes
     * `spawnInterval`.
     */
    private float spawnInterval;
    private float spawnTimer;

    private Sound drop;
    private Sound ovazii;
    private Sound click;
    private Sound girafe2,elephant2,antil,tiger,bear2,orang1,croco,beaver,owl,recoon;

    /**
     * Reset on every drop. It becomes true once the dropped animal overlaps any silhouette,
     * matching or not.
     */
    boolean overForce;
    int animalIndex;
    private Texture backgroundTexture;
    private GoodActor background;


    public GameScreen2(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        // `finishLoading` blocks until the atlas and background are ready, so the `get` calls
        // below can use them at once. The sound and menu assets are only fetched here.
        // `AssetManager.get` fails for assets that are not loaded, so they must already be loaded
        // before this screen is shown.
        game.getAssetManager().load("2slide/2atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr2.jpg", Texture.class);
        game.getAssetManager().finishLoading();

        spawnTimer = 0;
        spawnInterval = 0.7f;

        // The world is `h` units tall and its width keeps the `viewWidth`:`viewHeight` ratio.
        // `FitViewport` letterboxes rather than stretches.
        mainStage = new Stage(new FitViewport(h * viewWidth/viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching the Android back key stops the system from handling it. `update` polls the key
        // instead and returns to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);


        click = game.getAssetManager().get("sounds/click.ogg");

        ovazii =game.getAssetManager().get("sounds/ovazii.ogg");
        girafe2 = game.getAssetManager().get("sounds/giraffe.ogg");
        elephant2 = game.getAssetManager().get("sounds/elephant.ogg");
        antil = game.getAssetManager().get("sounds/antelope.ogg");
        tiger = game.getAssetManager().get("sounds/tiger.ogg");
        bear2 = game.getAssetManager().get("sounds/bear.ogg");
        orang1 = game.getAssetManager().get("sounds/orungutun.ogg");
        recoon = game.getAssetManager().get("sounds/racoon.ogg");
        croco = game.getAssetManager().get("sounds/crocodile.ogg");
        owl = game.getAssetManager().get("sounds/owl.ogg");
        beaver = game.getAssetManager().get("sounds/beaver.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr2.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w,h);
        background.setPosition(0,80);

        mainStage.addActor(background);

        atlas = game.getAssetManager().get("2slide/2atlas.atlas");
        // Each silhouette region name is the matching animal region name with an `S` prefix, in
        // the same order as `animalNameAll`, so index `i` here pairs with index `i` there.
        String forcename[] = new String[]{"Sgirafe2","Selephant2","Santil","Stiger","Sbear2","Sorang1","Srecoon","Scroco","Sowl","Sbeaver"};
        forceList = new ArrayList<Force>();

        for (int i=0;i<10;i++) {

            force = new Force(forcename[i]);
            name = atlas.findRegion(forcename[i]);
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(name);
            // Silhouettes and animals are both shrunk by the same 1.4 factor, so a snapped animal
            // lines up with its outline.
            force.setWidth(force.getWidth()/1.4f);
            force.setHeight(force.getHeight()/1.4f);
            force.setOriginCenter();
            force.setRectangleBoundary();

            // Silhouettes are drawn at 70% opacity so they read as targets rather than pieces.
            force.addAction(Actions.alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);

            // Hand-tuned positions that match the artwork. Each index places one silhouette, with
            // some offsets derived from that silhouette's own width.
            if(i==0){force.setPosition(w/2,120);}
            if(i==1){force.setPosition(w/2-force.getWidth()/1.5f,90);}
            if(i==2){force.setPosition(w/14,90);}
            if(i==3){force.setPosition(w/1.3f-force.getWidth()/2,90);}
            if(i==4){force.setPosition(w/2-force.getWidth()/2.2f,90);}
            if(i==5){force.setPosition(w/4,180);}
            if(i==6){force.setPosition(w/1.4f-force.getWidth()/1.3f,80);}
            if(i==7){force.setPosition(w/12,80);}
            if(i==8){force.setPosition(w/2-force.getWidth()*1.8f,450);}
            if(i==9){force.setPosition(w/2-force.getWidth()/1.4f,440);}

        }

        // invisible touch areas over the background that play the animal sounds
        soundList = new ArrayList<GoodActor>();
            // Fixed rectangles in world units, each laid over one animal in the background. Index
            // `i` plays the sound of `animalNameAll[i]`; see the listener below.
            for (int i=0;i<10;i++) {
                song = new GoodActor();
                song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));

                if (i==0) {song.setSize(140,250);song.setPosition(760, 280);}
                if (i==1) {song.setSize(260,140);song.setPosition(470, 320);}
                if (i==2) {song.setSize(180,170);song.setPosition(120, 210);}
                if (i==3) {song.setSize(160,370);song.setPosition(980, 90);}
                if (i==4) {song.setSize(100,180);song.setPosition(590, 140);}
                if (i==5) {song.setSize(160,120);song.setPosition(340, 230);}
                if (i==6) {song.setSize(240,160);song.setPosition(720, 120);}
                if (i==7) {song.setSize(460,110);song.setPosition(130, 110);}
                if (i==8) {song.setSize(150,150);song.setPosition(360, 440);}
                if (i==9) {song.setSize(90,170);song.setPosition(560, 460);}

                // Alpha 0 hides the zone, but it still receives touches.
                song.addAction(Actions.alpha(0));
                soundList.add(song); mainStage.addActor(song);
        }

        // This order sets both the pairing with silhouettes and the order in which animals are
        // revealed.
        animalNameAll = new String[]{"girafe2","elephant2","antil","tiger","bear2","orang1","recoon","croco","owl","beaver"};
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();

        for (animalIndex = 0;animalIndex<animalNameAll.length;animalIndex++) {
            final Animal animal = new Animal(animalNameAll[animalIndex]);
            name2 = atlas.findRegion(animalNameAll[animalIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth()/1.4f);
            animal.setHeight(animal.getHeight()/1.4f);
            // The first eight animals start at 0.8 scale and the last two at full size. Dragging
            // scales a piece up to 1.
            if (animalIndex<=7) {  animal.addAction(Actions.scaleTo(0.8f,0.8f));}
            animal.setOriginCenter();
                // Every animal starts off-screen to the left, so it stays unseen until it is moved
                // to the corner. Because `flaglist` is empty throughout this loop, the check below
                // only ever moves animal 0 into view.
                animal.setPosition(-500, 560);
                animalList.add(animal);

            if (flaglist.size() == 0) {
                animalList.get(0).setPosition(0, h - animalList.get(0).getHeight());
            }

            animal.setRectangleBoundary();

            animal.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // Pieces already snapped have `dragable` false. Returning false lets the touch
                    // go to actors below, such as the tap zones.
                    if (!animal.dragable) {return false;}
                    else {
                    // `x`/`y` are the grab point inside the actor, kept so dragging does not jump
                    // the piece. The stage coordinates are kept so a wrong drop can send the piece
                    // back.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();
                    }
                    // Clamps the piece inside the screen and above the 80-unit bottom bar. For
                    // example, with `w`=1280 and width 200, x=1150 becomes 1080.
                    if (animal.getX() < 0) {animal.setX(0);}
                    if (animal.getX() + animal.getWidth() > w) {animal.setX(w - animal.getWidth());}
                    if (animal.getY() < 80) {animal.setY(80);}
                    if (animal.getY() + animal.getHeight() > h) {animal.setY(h - animal.getHeight());}
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {

                    if (!animal.dragable) {return;}else{
                    // Moving by the difference between the current and the grabbed local point
                    // keeps the same spot of the piece under the finger.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    animal.addAction(Actions.scaleTo(1.0f,1.0f));
                    animal.toFront();}
                    if (animal.getX() < 0) {animal.setX(0);}
                    if (animal.getX() + animal.getWidth() > w) {animal.setX(w - animal.getWidth());}
                    if (animal.getY() < 80) {animal.setY(80);}
                    if (animal.getY() + animal.getHeight() > h) {animal.setY(h - animal.getHeight());}
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    // `touchUp` has three outcomes. On a matching silhouette the piece snaps in
                    // and the method returns. On a wrong silhouette it animates back to where the
                    // drag began. Over no silhouette it stays where it was dropped, clamped to the
                    // screen.
                    overForce = false;

                    for (Force force : forceList) {

                        if (animal.overlaps(force, false)) {
                            overForce = true;
                            animal.toFront();
                            animal.addAction(Actions.scaleTo(1f,1f));

                            // A piece matches when its animal index equals the silhouette's index.
                            // The loop keeps checking other overlapped silhouettes until one
                            // matches.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                // Aligns the two centres. For example, a silhouette at x=100 with
                                // origin 100 and an animal with origin 60 gives newX=140, putting
                                // the animal's centre at 200, like the silhouette's.
                                float newX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float newY = force.getOriginY() - animal.getOriginY() + force.getY();
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(newX, newY, 0.5f));

                                // After this add, `flaglist`'s size is the number of placed
                                // pieces, and it picks the next animal to reveal.
                                force.addAnimal(animal);
                                flaglist.add(animal);

                                // bring the next animal into the top-left corner
                                if (flaglist.size() == 1) {animalList.get(1).setPosition(0, h - animalList.get(1).getHeight() + 40);}
                                // The count, not which piece was placed, selects the next animal.
                                // Animals therefore appear in `animalNameAll` order. The second
                                // one is lifted 40 units higher than the rest.
                                if (flaglist.size() == 2) {animalList.get(2).setPosition(0, h - animalList.get(2).getHeight());}
                                if (flaglist.size() == 3) {animalList.get(3).setPosition(0, h - animalList.get(3).getHeight());}
                                if (flaglist.size() == 4) {animalList.get(4).setPosition(0, h - animalList.get(4).getHeight());}
                                if (flaglist.size() == 5) {animalList.get(5).setPosition(0, h - animalList.get(5).getHeight());}
                                if (flaglist.size() == 6) {animalList.get(6).setPosition(0, h - animalList.get(6).getHeight());}
                                if (flaglist.size() == 7) {animalList.get(7).setPosition(0, h - animalList.get(7).getHeight());}
                                if (flaglist.size() == 8) {animalList.get(8).setPosition(0, h - animalList.get(8).getHeight());}
                                if (flaglist.size() == 9) {animalList.get(9).setPosition(0, h - animalList.get(9).getHeight());}

                                // Stacks each animal just above its own silhouette. Later pairs
                                // are drawn over earlier ones where the artwork overlaps.
                                forceList.get(0).setZIndex(50);animalList.get(0).setZIndex(55);
                                forceList.get(1).setZIndex(80);animalList.get(1).setZIndex(85);
                                forceList.get(2).setZIndex(90);animalList.get(2).setZIndex(95);
                                forceList.get(3).setZIndex(100);animalList.get(3).setZIndex(105);
                                forceList.get(4).setZIndex(150);animalList.get(4).setZIndex(155);
                                forceList.get(5).setZIndex(150);animalList.get(5).setZIndex(155);
                                forceList.get(6).setZIndex(130);animalList.get(6).setZIndex(135);
                                forceList.get(7).setZIndex(130);animalList.get(7).setZIndex(135);

                                forceList.get(9).setZIndex(200);animalList.get(9).setZIndex(205);

                                // scene2d clamps an index past the end to the last slot, so 900
                                // pushes each tap zone to the top. The stage hit-tests from the
                                // top down, so the zones are reached before the pieces beneath
                                // them.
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

                            // This plays only when the tenth piece is placed, which is the same
                            // condition that starts the balloons in `update`.
                            if(flaglist.size()==animalNameAll.length) { ovazii.play(VOLUME);}
                                return;
                            }
                        }
                    }
                    if (overForce==true) {
                        // `originalX - offsetX` is the stage touch point minus the grab offset,
                        // which is the piece's position when the drag started.
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                        animal.addAction(Actions.scaleTo(0.8f,0.8f));
                        animalList.get(8).addAction(Actions.scaleTo(1f,1f));
                        animalList.get(9).addAction(Actions.scaleTo(1f,1f));
                    }

                        // Final clamp for drops that land on no silhouette, so the piece cannot
                        // end up under the bottom bar or off-screen.
                        if (animal.getX() < 0) {animal.setX(0);}
                        if (animal.getX() + animal.getWidth() > w) {animal.setX(w - animal.getWidth());}
                        if (animal.getY() < 80) {animal.setY(80);}
                        if (animal.getY() + animal.getHeight() > h) {animal.setY(h - animal.getHeight());}

                }
            });
        mainStage.addActor(animal);}

                // Identity checks against the list find this zone's index. Index `i` plays the
                // sound of the `i`-th animal name.
                for (final GoodActor soun : soundList) {

                    soun.addListener(new InputListener() {

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        if (soun == soundList.get(0)) { girafe2.play(VOLUME);}
                        if (soun == soundList.get(1)) { elephant2.play(VOLUME);}
                        if (soun == soundList.get(2)) { antil.play(VOLUME);}
                        if (soun == soundList.get(3)) { tiger.play(VOLUME);}
                        if (soun == soundList.get(4)) { bear2.play(VOLUME);}
                        if (soun == soundList.get(5)) { orang1.play(VOLUME);}
                        if (soun == soundList.get(6)) { recoon.play(VOLUME);}
                        if (soun == soundList.get(7)) { croco.play(VOLUME);}
                        if (soun == soundList.get(8)) { owl.play(VOLUME);}
                        if (soun == soundList.get(9)) { beaver.play(VOLUME);}

                            return true;
                        }

                    });

                }

        // A second listener on each animal plays its sound on every touch, including after
        // placement, independently of the drag listener.
        for (final Animal animal1 : animalList) {

            animal1.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (animal1.getAnimalName() =="girafe2") { girafe2.play(VOLUME);}
                    if (animal1.getAnimalName() =="elephant2") { elephant2.play(VOLUME);}
                    if (animal1.getAnimalName()=="antil") { antil.play(VOLUME);}
                    if (animal1.getAnimalName() =="tiger") { tiger.play(VOLUME);}
                    if (animal1.getAnimalName() =="bear2") { bear2.play(VOLUME);}
                    if (animal1.getAnimalName() =="orang1") { orang1.play(VOLUME);}
                    if (animal1.getAnimalName() =="recoon") { recoon.play(VOLUME);}
                    if (animal1.getAnimalName() =="croco") { croco.play(VOLUME);}
                    if (animal1.getAnimalName() =="owl") { owl.play(VOLUME);}
                    if (animal1.getAnimalName() =="beaver") { beaver.play(VOLUME);}

                    return true;
                }

            });
        }

        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        // Counts every balloon ever spawned, including those already popped or removed, so at most
        // 21 appear.
        baloonlist = new Array<Balloon>();

        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w,80);
        bottomBar.setPosition(0,0);
        mainStage.addActor(bottomBar);

        game.adsController.showAds(true);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80,80);
        back.setPosition(1110f,630f);
        back.addListener(new InputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click listener is added in its constructor, before this one,
                // and toggles `checked` on a completed click. A tap released on the button
                // therefore reads as checked here. The celebration sound is stopped so it does not
                // carry into the menu.
                if (back.isChecked()) {
                    ovazii.stop();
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
        nextTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80,80);
        next.setPosition(1190f,630f);
        next.addListener(new InputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same pattern as the back button, but it moves on to the next puzzle screen.
                if (next.isChecked()) {
                    ovazii.stop(); game.setScreen(new GameScreen3(game));}
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }

        });

        mainStage.addActor(next);

        camera = new OrthographicCamera();
        camera.setToOrtho(false, w,h);
    }

    @Override
    public void update(float dt) {

        // Handles the back key caught in `show`, with the same effect as the on-screen back
        // button.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop(); game.setScreen(new BabyPuzzleMenu(game));
        }

        camera.update();

        // all animals placed: spawn balloons
        if (flaglist.size() == animalNameAll.length & baloonlist.size<21) {
            spawnTimer += dt;
            if (spawnTimer > spawnInterval) {
                // Subtracting instead of zeroing keeps the cadence even. For example, 0.75
                // accumulated spawns one balloon and leaves 0.05 toward the next.
                spawnTimer -= spawnInterval;

                final Balloon b = new Balloon(game);
                b.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // A tapped balloon leaves the stage but stays in `baloonlist`, so it still
                        // counts toward the 21-balloon limit.
                        b.remove();
                        drop.play(0.8f);
                        return true;
                    }
                    });

                baloonlist.add(b);
                mainStage.addActor(b);
            }
            // Iterates over a copy because `remove()` changes the stage's actor array during the
            // loop. This checks every actor, not only balloons.
            for (Actor actor : new Array<>(mainStage.getActors())) {
                if (actor.getX() > w | actor.getY() > h) {
                    actor.remove();
                }
            }
        }
    }

    @Override
    public void dispose() {
        // Destroys the actors this screen created and clears its lists. Of the assets used, only
        // the atlas is unloaded; the shared sounds and menu textures stay in the `AssetManager`.
        background.destroy();
        back.remove();

        for (Animal animal:animalList){
            animal.destroy();
        }
        animalList.clear();

        for (Force force:forceList){
            force.destroy();
        }
        forceList.clear();
        for (Animal animal:flaglist){
            animal.destroy();
        }
        flaglist.clear();

        for (GoodActor sound:soundList){
            sound.destroy();
        }
        soundList.clear();

        game.getAssetManager().unload("2slide/2atlas.atlas");
        baloonlist.clear();
        mainStage.dispose();
    }


}
