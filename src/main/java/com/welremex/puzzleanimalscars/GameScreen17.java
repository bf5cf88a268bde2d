/*
 * Runs a matching level: show() builds ten target slots from an atlas, ten draggable pieces in
 * shuffled order, invisible tap zones that play a sound per slot, a bottom bar and back/next
 * buttons. Pieces appear one at a time at the screen centre. flaglist collects each piece dropped
 * on its matching slot, and its size picks the next piece from animalList, so the shuffled array
 * order is the order of play. When all ten are placed, ovazii plays and update() starts spawning
 * balloons that pop when tapped. dispose() destroys the actors and unloads the atlas and the ten
 * sounds queued in show().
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

/**
 * A level screen; BaseScreen supplies mainStage, w, h, viewWidth and viewHeight, which are read
 * here but not declared.
 */
public class GameScreen17 extends BaseScreen {
    private ArrayList<GoodActor> soundList;
    private ArrayList<Force> forceList;
    /**
     * flaglist holds the pieces locked onto their slots, in placement order; animalList holds
     * every piece in the shuffled order used for presenting them.
     */
    private ArrayList<Animal> flaglist, animalList;
   private String[] animalNameAll;
    private Texture backgroundTexture;
    private GoodActor background, song, bottomBar;
    private Force force;

    private ImageButton back, next;

    private Texture backTexture, nextTexture;
    private Sound click, drop, ovazii,one1,two2,three3,four4,five5,six6,seven7,eight8,nine9,nul0,whoosh;
    private final PuzzleBaby game;
    private OrthographicCamera camera;
  /**
   * Every spawned balloon is added and none is taken out in this class, so its size counts spawns,
   * and update() stops spawning at 21.
   */
  private Array baloonlist;
    /**
     * Seconds since the last balloon spawn and the gap between spawns; both are reset at the end
     * of show().
     */
    private float spawnTimer, spawnInterval;
   /**
    * Playback volume for the digit, click and balloon sounds; ovazii plays at its default volume.
    */
   float VOLUME=0.7f;
    /**
     * Set during a piece's touchUp when it overlaps any slot, matching or not; it decides whether
     * the piece slides back.
     */
    boolean overForce;
    private TextureAtlas  atlas;
    private TextureRegion  name, name2;
    /**
     * A field used only as the loop counter while pieces are built; the listeners read the
     * captured animal, not this index.
     */
    int animalIndex;
    public GameScreen17(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
    game.getAssetManager().load("17slide/17atlas.atlas", TextureAtlas.class);
    game.getAssetManager().load("background/backgr17.jpg", Texture.class);
    game.getAssetManager().load("sounds/one.ogg", Sound.class);
    game.getAssetManager().load("sounds/two.ogg", Sound.class);
    game.getAssetManager().load("sounds/three.ogg", Sound.class);
    game.getAssetManager().load("sounds/four.ogg", Sound.class);
    game.getAssetManager().load("sounds/five.ogg", Sound.class);
    game.getAssetManager().load("sounds/six.ogg", Sound.class);
    game.getAssetManager().load("sounds/seven.ogg", Sound.class);
    game.getAssetManager().load("sounds/eight.ogg", Sound.class);
    game.getAssetManager().load("sounds/nine.ogg", Sound.class);
    game.getAssetManager().load("sounds/zero.ogg", Sound.class);
        game.getAssetManager().finishLoading();
        // The world width keeps the viewWidth:viewHeight ratio at height h; e.g. viewWidth 16,
        // viewHeight 9 and h 720 give 1280.
        mainStage = new Stage(new FitViewport(viewWidth * h / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK stops Android from closing the app, so update() can handle the key by
        // returning to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        one1 = game.getAssetManager().get("sounds/one.ogg");
        two2 = game.getAssetManager().get("sounds/two.ogg");
        three3 = game.getAssetManager().get("sounds/three.ogg");
        four4 = game.getAssetManager().get("sounds/four.ogg");
        five5 = game.getAssetManager().get("sounds/five.ogg");
        six6 = game.getAssetManager().get("sounds/six.ogg");
        seven7 = game.getAssetManager().get("sounds/seven.ogg");
        eight8 = game.getAssetManager().get("sounds/eight.ogg");
        nine9 = game.getAssetManager().get("sounds/nine.ogg");
        nul0 = game.getAssetManager().get("sounds/zero.ogg");
        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr17.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture( backgroundTexture);
        // 640 high at y 80, so the background starts just above the 80-high bottom bar added later
        // at y 0.
        background.setSize(w, 640);
        background.setPosition(0,80);
        mainStage.addActor(background);
        atlas = game.getAssetManager().get("17slide/17atlas.atlas");
        // The position of each name in this array is the slot index i used for layout below and
        // for the matching tap zone e.
        String[] forceY = {"Snul0","Sone1","Stwo2","Sthree3","Sfour4","Sfive5","Ssix6","Sseven7","Seight8","Snine9"};
        forceList = new ArrayList<>();
        for (int i = 0; i < forceY.length; i++) {
            force = new Force(forceY[i]);
            name = atlas.findRegion(forceY[i]);
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(name);
            // Dividing by 1.6 scales to 62.5%; a 160x160 size becomes 100x100.
            force.setWidth(force.getWidth() / 1.6f);
            force.setHeight(force.getHeight() / 1.6f);
            force.setOriginCenter();
            force.setRectangleBoundary();
            // With no duration, the alpha action applies on the next act, so slots draw at 70%
            // opacity.
            force.addAction(Actions.alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);
            // Slots sit in three rows at x = w/14, w/3.5, w/2.1 and w/1.4 (for w 1280: about 91,
            // 366, 610 and 914). The middle row holds only index 5 on the left and 4 on the right,
            // which leaves the centre free for the piece being offered.
            if (i == 0)
                force.setPosition(w / 14, 500);
            if (i == 1)
                force.setPosition(w / 3.5f, 500);
            if (i == 2)
                force.setPosition(w / 2.1f, 500);
            if (i == 3)
                force.setPosition(w / 1.4f, 500);
            if (i == 5)
                force.setPosition(w / 14, 300);
            if (i == 4)
                force.setPosition(w / 1.4f, 310);
            if (i == 6)
                force.setPosition(w / 14, 90);
            if (i == 7)
                force.setPosition(w / 3.5f, 90);
            if (i == 8)
                force.setPosition(w / 2.1f, 95);
            if (i == 9)
                force.setPosition(w / 1.4f, 80);
        }

        animalNameAll = new String[]{"nul0","one1","two2","three3","four4","five5","six6","seven7","eight8","nine9"};
        // the list view writes through, so this shuffles the array itself
        Collections.shuffle(Arrays.asList(animalNameAll));
        flaglist = new ArrayList<>();
        animalList = new ArrayList<>();
        // Each piece starts off-screen at (-500, 500); it becomes visible only when moved to the
        // centre, either here or after a placement in touchUp.
        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {
            final Animal animal = new Animal(animalNameAll[animalIndex]);
            name2 = atlas.findRegion(animalNameAll[animalIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth() / 1.6f);
            animal.setHeight(animal.getHeight() / 1.6f);
            animal.setOriginCenter();
            animal.setPosition(-500, 500);
            animalList.add(animal);
            // flaglist stays empty while this loop runs, so the first shuffled piece is centred.
            // The offsets use the size of force, which still holds the last slot built above; with
            // w 1280, h 720 and a 100x100 slot the piece goes to (590, 350).
            if (flaglist.size() == 0)
                animalList.get(0).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
            animal.setRectangleBoundary();
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (!animal.dragable) {
                        return false;
                    } else {
                        animal.offsetY = y;
                        animal.offsetX = x;
                        animal.originalX = event.getStageX();
                        animal.originalY = event.getStageY();
                        if (animal.getX() < 0) {
                            animal.setX(0);
                        }
                        if ((animal.getX() + animal.getWidth()) > w) {
                            animal.setX(w - animal.getWidth());
                        }
                        // The vertical limit is 80, not 0, so a piece can't slide under the bottom
                        // bar; the horizontal range is 0 to w.
                        if (animal.getY() < 80) {
                            animal.setY(80);
                        }
                        if ((animal.getY() + animal.getHeight()) > h) {
                            animal.setY(h - animal.getHeight());
                        }
                        return true;
                    }
                }
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!animal.dragable) {
                        return;
                    }
                    // x and y are local to the piece, so moving by their change from the grab
                    // offset keeps the grabbed point under the finger.
                    animal.moveBy((x - animal.offsetX), (y - animal.offsetY));
                    // toFront draws the dragged piece over the slots and the other pieces.
                    animal.toFront();
                    if (animal.getX() < 0) {
                        animal.setX(0);
                    }
                    if ((animal.getX() + animal.getWidth()) > w) {
                        animal.setX(w - animal.getWidth());
                    }
                    if (animal.getY() < 80) {
                        animal.setY(80);
                    }
                    if ((animal.getY() + animal.getHeight()) > h) {
                        animal.setY(h - animal.getHeight());
                    }
                }
                // A drop is checked against every slot. The first overlapping slot with an equal
                // index wins; a match returns early and skips the slide-back and clamping below.
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    overForce = false;
                    for (Force force : forceList) {
                        if (animal.overlaps(force, false)) {
                            overForce = true;
                            animal.toFront();
                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                // With both origins at their centres this lines the centres up;
                                // for a slot at x 365 with originX 50 and a piece with originX 60,
                                // newX = 50 - 60 + 365 = 355, so both centres land at 415.
                                float newX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float newY = force.getOriginY() - animal.getOriginY() + force.getY();
                                // Locking the piece makes its touchDown refuse later drags, so
                                // each piece is counted in flaglist only once.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(newX, newY, .5f));
                                force.addAnimal(animal);
                                flaglist.add(animal);

                                // After n placements animalList.get(n) is brought to the centre;
                                // e.g. the third match moves the fourth shuffled piece in. After
                                // the tenth no further piece is shown, and the size check below
                                // plays the completion sound.
                                if (flaglist.size() == 1)
                                    animalList.get(1).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == 2)
                                    animalList.get(2).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == 3)
                                    animalList.get(3).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == 4)
                                    animalList.get(4).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == 5)
                                    animalList.get(5).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == 6)
                                    animalList.get(6).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == 7)
                                    animalList.get(7).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == 8)
                                    animalList.get(8).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == 9)
                                    animalList.get(9).setPosition(w / 2 - (force.getWidth() / 2), h / 2 - (force.getHeight() / 2) + 40);
                                if (flaglist.size() == animalNameAll.length)
                                    ovazii.play();
                                return;
                            }
                        }
                    }
                    // A drop on a non-matching slot animates the piece back to its corner position
                    // at touch-down, i.e. the grab stage point minus the local offset: grabbed at
                    // stage (600, 400), 30 and 20 in from its corner, it returns to (570, 380). A
                    // drop over no slot leaves the piece where it was released.
                    if (overForce)
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX,
                                animal.originalY - animal.offsetY, .5f));

                    if (animal.getX() < 0) {
                        animal.setX(0);
                    }
                    if ((animal.getX() + animal.getWidth()) > w) {
                        animal.setX(w - animal.getWidth());
                    }
                    if (animal.getY() < 80) {
                        animal.setY(80);
                    }
                    if ((animal.getY() + animal.getHeight()) > h) {
                        animal.setY(h - animal.getHeight());
                    }
                }
            });
            mainStage.addActor(animal);
        }
// One tap zone per slot. Zones are fixed-pixel 150x160 rectangles laid out in the same index order
// as the slots (5 middle-left, 4 middle-right), and alpha 0 hides them while they still take
// touches.
soundList = new ArrayList<>();
        for (int e = 0; e < forceY.length; e++) {
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            if (e == 0){
                song.setSize(150,160);
                song.setPosition(110, 500);}
            if (e == 1){
                song.setSize(150,160);
                song.setPosition(380, 500);}
            if (e == 2){
                song.setSize(150,160);
                song.setPosition(630, 500);}
            if (e == 3){
                song.setSize(150,160);
                song.setPosition(930, 510);}
            if (e == 5){
                song.setSize(150,160);
                song.setPosition(110, 300);}
            if (e == 4){
                song.setSize(150,160);
                song.setPosition(930, 320);}
            if (e == 6){
                song.setSize(150,160);
                song.setPosition(120, 90);}
            if (e == 7){
                song.setSize(150,160);
                song.setPosition(380, 90);}
            if (e == 8){
                song.setSize(150,160);
                song.setPosition(630, 90);}
            if (e == 9){
                song.setSize(150,160);
                song.setPosition(930, 90);}
            song.addAction(Actions.alpha(0));
            soundList.add(song);
            // Added after the pieces, so in hit testing a zone sits above any piece not since
            // brought to the front.
            mainStage.addActor(song);
        }

         // The list position of each zone picks its sound: zone 0 plays nul0, zone 9 plays nine9.
         for (final GoodActor soundActor: soundList) {
             soundActor.addListener(new InputListener() {
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                 if (soundActor == soundList.get(0))
                     nul0.play(VOLUME);
                 if (soundActor == soundList.get(1))
                     one1.play(VOLUME);
                 if (soundActor == soundList.get(2))
                     two2.play(VOLUME);
                 if (soundActor == soundList.get(3))
                     three3.play(VOLUME);
                 if (soundActor == soundList.get(4))
                     four4.play(VOLUME);
                 if (soundActor == soundList.get(5))
                     five5.play(VOLUME);
                 if (soundActor == soundList.get(6))
                     six6.play(VOLUME);
                 if (soundActor == soundList.get(7))
                     seven7.play(VOLUME);
                 if (soundActor == soundList.get(8))
                     eight8.play(VOLUME);
                 if (soundActor == soundList.get(9))
                     nine9.play(VOLUME);
                 return true;
             }
         });
     }
         // A second listener on each piece that plays the piece's own sound on every touch. It
         // does not check dragable, so locked pieces still sound when tapped.
         for (final Animal listedAnimal: animalList) {
             listedAnimal.addListener(new InputListener() {
                 @Override
                 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                     if (listedAnimal.getAnimalName() == "nul0")
                         nul0.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "one1")
                         one1.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "two2")
                         two2.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "three3")
                         three3.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "four4")
                         four4.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "five5")
                         five5.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "six6")
                         six6.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "seven7")
                         seven7.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "eight8")
                         eight8.play(VOLUME);
                     if (listedAnimal.getAnimalName() == "nine9")
                         nine9.play(VOLUME);
                     return true;
                 }
             });
         }
        // drop is the pop sound for balloons; baloonlist is created empty here, so update() starts
        // counting from zero.
        drop = game.getAssetManager().get("sounds/balloon1.ogg");

        baloonlist = new Array();

        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);

        // Asks the game's ads controller to show ads while this level is open.
        game.adsController.showAds(true);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click listener, added in its constructor, runs first and
                // toggles checked on release, so a tap that ends on the button reads true here.
                if (back.isChecked()) {
                    // Stopping ovazii keeps the completion sound from carrying over into the next
                    // screen.
                    ovazii.stop();
                    game.setScreen(new BabyPuzzleMenu(game));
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
                if (next.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new GameScreen18(game));
                }
            }
        });
        mainStage.addActor(next);
        camera = new OrthographicCamera();
        // The camera gets the same world size as the stage viewport; in the shown code it is only
        // updated each frame.
        camera.setToOrtho(false, viewWidth * h / viewHeight, h);
        spawnTimer = 0;
        spawnInterval = 0.95F;
    }

    @Override
    public void update(float deltaTime) {
   if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }
        camera.update();
        // Balloons start only after every piece is placed and stop after 21 spawns, because
        // baloonlist grows on each spawn.
        if (flaglist.size() == animalNameAll.length && (baloonlist.size<21)) {

            spawnTimer += deltaTime;
            if (spawnTimer > spawnInterval) {
                // Subtracting the interval instead of zeroing keeps the leftover time; a timer of
                // 0.98 spawns one balloon and carries 0.03 forward. At most one balloon spawns per
                // frame.
                spawnTimer -= spawnInterval;
                final Balloon balloon = new Balloon(game);

                balloon.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // A tapped balloon leaves the stage but stays in baloonlist, so it still
                        // counts toward the 21.
                        balloon.remove();
                        drop.play(VOLUME);
                        return true;
                    }
                });
                baloonlist.add(balloon);
                mainStage.addActor(balloon);
            }
            // The loop walks a copy of the stage's actor list so remove() can change the real list
            // safely. It covers every actor, not only balloons: anything whose x passes w or whose
            // y passes h is removed.
            for (Actor actor : new Array<>(mainStage.getActors())) {
                if (actor.getX() > w || (actor.getY() > h)) {
                    actor.remove();
                }
            }
        }
    }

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
        game.getAssetManager().unload("17slide/17atlas.atlas");
        baloonlist.clear();
        mainStage.dispose();
        game.getAssetManager().unload("sounds/eight.ogg");
        game.getAssetManager().unload("sounds/one.ogg");
        game.getAssetManager().unload("sounds/four.ogg");
        game.getAssetManager().unload("sounds/six.ogg");
        game.getAssetManager().unload("sounds/two.ogg");
        game.getAssetManager().unload("sounds/nine.ogg");
        game.getAssetManager().unload("sounds/zero.ogg");
        game.getAssetManager().unload("sounds/three.ogg");
        game.getAssetManager().unload("sounds/five.ogg");
        game.getAssetManager().unload("sounds/seven.ogg");

    }
}
