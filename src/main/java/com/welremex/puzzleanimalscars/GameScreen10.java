/*
 * Builds and runs a drag-and-drop matching puzzle in which ten animal pieces are dropped onto ten
 * translucent silhouettes drawn from one texture atlas, with thirteen invisible tap zones that
 * play animal sounds. show loads the assets and builds the stage, and update runs each frame.
 * Pieces wait off to the left, and only one is shown at a time in the top-left corner. Dropping a
 * piece on its matching silhouette snaps it into place and brings the next one into the corner.
 * After all ten are matched, a completion sound plays and update starts releasing balloons that
 * pop when tapped; dispose tears down the actors and the atlas.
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

public class GameScreen10 extends BaseScreen {

    private final PuzzleBaby game;
    private OrthographicCamera camera;
    private GoodActor background;
    private GoodActor bottomBar;
    private Texture backgroundTexture;
    private ImageButton back, next;
    /**
     * Raw libGDX Array that counts every balloon spawned. A tapped balloon leaves the stage but
     * stays in this array, so update creates at most 21 in all.
     */
    private Array baloonlist;
    /**
     * spawnTimer collects frame deltas, and spawnInterval is the number of seconds between two
     * balloon spawns.
     */
    private float spawnTimer, spawnInterval;
    private Texture backTexture, nextTexture;
    private TextureAtlas atlas;
    private String animalNameAll[];
    /**
     * Field used as the counter of the piece-building loop in show.
     */
    int animalIndex;
    private ArrayList<Animal> animalList;
    private ArrayList<Force> forceList;
    /**
     * Pieces already snapped onto their silhouettes, in the order they were matched. Its size
     * decides which piece is shown next and when the puzzle is complete.
     */
    private ArrayList<Animal> flaglist;
    private Force force;
    private TextureRegion forceRegion, animalRegion;
    /**
     * Set in touchUp when the released piece overlaps at least one silhouette, whether or not it
     * is the right one.
     */
    boolean overForce;
    /**
     * Shared volume passed to every Sound.play call on this screen, except the balloon pop.
     */
    float VOLUME = 0.7f;
    private Sound click, ovazii, drop;
    private GoodActor soundActor;
    private ArrayList<GoodActor> soundList;
    private Sound bear3, dear3, tiger22, pantera, leo, beaver3, mouse, pigion, owl3, snake3;

    public GameScreen10(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        // finishLoading blocks until the atlas and background are loaded, so the get calls below
        // can succeed. The sounds and menu textures fetched later are not queued here, so they
        // must already be loaded in the shared AssetManager, or get will throw.
        game.getAssetManager().load("10slide/10atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr31.jpg", Texture.class);
        game.getAssetManager().finishLoading();

        spawnTimer = 0;
        spawnInterval = .7f;

        // The viewport keeps the view's aspect ratio at a world height of h. For example, if h
        // were 720 and viewWidth/viewHeight were 16/9, the world width would be 1280.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK stops the Android back key from leaving the app, and update handles that
        // key instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
//SOUNDS
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
//animal voice
        bear3 = game.getAssetManager().get("sounds/bear.ogg");
        dear3 = game.getAssetManager().get("sounds/deer.ogg");
        tiger22 = game.getAssetManager().get("sounds/tiger.ogg");
        pantera = game.getAssetManager().get("sounds/panther.ogg");
        leo = game.getAssetManager().get("sounds/leopard.ogg");
        beaver3 = game.getAssetManager().get("sounds/racoon.ogg");
        mouse = game.getAssetManager().get("sounds/mouse.ogg");
        pigion = game.getAssetManager().get("sounds/pigeon.ogg");
        owl3 = game.getAssetManager().get("sounds/owl.ogg");
        snake3 = game.getAssetManager().get("sounds/snake.ogg");

//BACKGROUND
        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr31.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // The background starts at y = 80 and is 680 high, which leaves the bottom 80 units for
        // the bottom bar added later.
        background.setSize(w, 680);
        background.setPosition(0, 80);
        mainStage.addActor(background);
//FORCE
        atlas = game.getAssetManager().get("10slide/10atlas.atlas");
        // Silhouette region names, listed in the same order as the ten pieces in animalNameAll. A
        // piece matches the silhouette whose getForceIndex equals its getAnimalIndex.
        String forceName[] = {"Sbear3", "Sdear3", "Stiger22", "Spantera", "Sleo", "Sbeaver3", "Smouse", "Spigion", "Sowl3", "Ssnake3"};
        forceList = new ArrayList<Force>();
        for (int i = 0; i < forceName.length; i++) {
            force = new Force(forceName[i]);
            forceRegion = atlas.findRegion(forceName[i]);
            // All regions may share one atlas page texture, so setting the filter again on each
            // pass repeats the same setting.
            forceRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(forceRegion);
            // Shrinks each silhouette to 1/1.3 of its region size. A 260-wide region, for example,
            // becomes 200 wide.
            force.setWidth(force.getWidth() / 1.3f);
            force.setHeight(force.getHeight() / 1.3f);
            force.setOriginCenter();
            force.setRectangleBoundary();
            // Makes the silhouettes 70 percent opaque, so they read as outlines behind the pieces.
            force.addAction(Actions.alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);
            if (i == 0) {
                // Each silhouette is placed relative to the screen centre, offset by a multiple of
                // its own width. For i = 0, x = w/2 - 1.1*width, so its right edge lies 0.1*width
                // left of the centre.
                force.setPosition(w / 2f - force.getWidth() * 1.1f, 150);
            }
            if (i == 1) {
                force.setPosition(w / 2f + force.getWidth() * 0.05f, 130);
            }
            if (i == 2) {
                force.setPosition(w / 2f - force.getWidth() / 1.8f, 110);
            }
            if (i == 3) {
                force.setPosition(w / 2f + force.getWidth() / 4f, 110);
            }
            if (i == 4) {
                force.setPosition(w / 2f - force.getWidth() * 1.5f, 90);
            }
            if (i == 5) {
                force.setPosition(w / 2f - force.getWidth() * 1.2f, 90);
            }
            if (i == 6) {
                force.setPosition(w / 2f + force.getWidth() * 1.2f, 90);
            }
            if (i == 7) {
                force.setPosition(w / 2f + force.getWidth() / 8f, 90);
            }
            if (i == 8) {
                force.setPosition(w / 2f + force.getWidth() * 1.0f, 470);
            }
            if (i == 9) {
                force.setPosition(w / 2f - force.getWidth() / 2f, 90);
            }
        }
//SOUNDS
        soundList = new ArrayList<GoodActor>();
        // Builds thirteen sound zones, more than there are animals. The listener further down
        // gives zones 10 to 12 sounds that are already used by earlier zones.
        for (int i = 0; i < 13; i++) {
            soundActor = new GoodActor();
            soundActor.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            if (i == 0) {
                soundActor.setSize(330, 180);
                soundActor.setPosition(250, 330);
            }
            if (i == 1) {
                soundActor.setSize(280, 90);
                soundActor.setPosition(730, 370);
            }
            if (i == 2) {
                soundActor.setSize(130, 200);
                soundActor.setPosition(580, 260);
            }
            if (i == 3) {
                soundActor.setSize(320, 120);
                soundActor.setPosition(740, 210);
            }
            if (i == 4) {
                soundActor.setSize(250, 180);
                soundActor.setPosition(180, 100);
            }
            if (i == 5) {
                soundActor.setSize(150, 150);
                soundActor.setPosition(450, 100);
            }
            if (i == 6) {
                soundActor.setSize(130, 100);
                soundActor.setPosition(800, 100);
            }
            if (i == 7) {
                soundActor.setSize(110, 140);
                soundActor.setPosition(660, 90);
            }
            if (i == 8) {
                soundActor.setSize(230, 150);
                soundActor.setPosition(920, 470);
            }
            if (i == 9) {
                soundActor.setSize(50, 170);
                soundActor.setPosition(600, 90);
            }
            if (i == 10) {
                soundActor.setSize(130, 80);
                soundActor.setPosition(370, 240);
            }
            if (i == 11) {
                soundActor.setSize(170, 170);
                soundActor.setPosition(690, 440);
            }
            if (i == 12) {
                soundActor.setSize(110, 120);
                soundActor.setPosition(730, 260);
            }
            // Alpha 0 hides the zone, but scene2d hit testing ignores colour, so the zone still
            // receives taps.
            soundActor.addAction(Actions.alpha(0f));
            soundList.add(soundActor);
            mainStage.addActor(soundActor);
        }
//ANIMALS
        String animalNameAll[] = {"bear3", "dear3", "tiger22", "pantera", "leo", "beaver3", "mouse", "pigion", "owl3", "snake3"};
        this.animalNameAll = animalNameAll;
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();
        // Each pass declares its own animal variable, so every anonymous listener captures its own
        // piece.
        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {
            Animal animal = new Animal(animalNameAll[animalIndex]);
            animalRegion = atlas.findRegion(animalNameAll[animalIndex]);
            animalRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(animalRegion);
            animal.setWidth(animal.getWidth() / 1.3f);
            animal.setHeight(animal.getHeight() / 1.3f);
            animal.setOriginCenter();
            // Every piece starts off to the left of the view until it is its turn to be shown.
            animal.setPosition(-500, 500);
            animalList.add(animal);
            // flaglist is still empty while this loop runs, so the test is true on every pass.
            // Each pass moves piece 0 again to the top-left corner, with its top edge at h.
            if (flaglist.size() == 0) {
                animalList.get(0).setPosition(0, h - animalList.get(0).getHeight());
            }
            // The first five pieces start at half scale. touchDragged grows them back to full size
            // once they are moved.
            if (animalIndex < 5) {
                animal.addAction(Actions.scaleTo(0.5f, 0.5f));
            }
            animal.setRectangleBoundary();
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // A piece that is already placed returns false, so the drag gesture is not
                    // tracked and touchUp is never delivered to this listener for it. The grab
                    // point, in the actor's local coordinates, and the stage point of the touch
                    // are kept so that a wrong drop can send the piece back.
                    if (!animal.dragable) return false;
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();

                    // Keeps the piece inside the view, with x between 0 and w and y between 80 and
                    // h, so it never covers the bottom bar.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());

                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());

                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {

                    if (!animal.dragable) return;
                    // x and y are the pointer's current local coordinates, so subtracting the grab
                    // offset gives how far the pointer moved. For example, grabbed at (40, 30) and
                    // now at (55, 20), the piece moves by (15, -10) and the grab point stays under
                    // the finger.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    animal.addAction(Actions.scaleTo(1f, 1f));
                    // toFront draws the dragged piece above every other actor while it moves.
                    animal.toFront();
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());

                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());

                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Checks every silhouette. A match returns at once, while overlapping a wrong
                    // silhouette only sets overForce and the loop goes on.
                    overForce = false;
                    for (Force targetForce : forceList) {
                        if (animal.overlaps(targetForce, false)) {
                            overForce = true;
                            animal.toFront();
                            animal.addAction(Actions.scaleTo(1f, 1f));
                            if (animal.getAnimalIndex() == targetForce.getForceIndex()) {
                                // Lines up the piece's origin with the silhouette's origin in
                                // stage coordinates. With the silhouette at x = 400 and origin
                                // 100, and the piece's origin at 90, targetX = 100 - 90 + 400 =
                                // 410, so both centres meet, because both origins were set to the
                                // centre.
                                float targetX = targetForce.getOriginX() - animal.getOriginX() + targetForce.getX();
                                float targetY = targetForce.getOriginY() - animal.getOriginY() + targetForce.getY();
                                // Locks the piece, so its drag touchDown returns false from now
                                // on, and slides it into place over half a second.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(targetX, targetY, 0.5f));
                                targetForce.addAnimal(animal);
                                flaglist.add(animal);
                                // After k matches, piece k is moved into the top-left corner. Some
                                // pieces get a y offset: piece 1 ends with its top tenth above the
                                // view, and piece 2 ends 30 units above it. No branch exists for
                                // ten matches, because there is no eleventh piece.
                                if (flaglist.size() == 1) animalList.get(1).setPosition(0, h - animalList.get(1).getHeight() + animalList.get(1).getHeight() * 0.1f);
                                if (flaglist.size() == 2) animalList.get(2).setPosition(0, h - animalList.get(2).getHeight() + 30f);
                                if (flaglist.size() == 3) animalList.get(3).setPosition(0, h - animalList.get(3).getHeight());
                                if (flaglist.size() == 4) animalList.get(4).setPosition(0, h - animalList.get(4).getHeight());
                                if (flaglist.size() == 5) animalList.get(5).setPosition(10, h - animalList.get(5).getHeight());
                                if (flaglist.size() == 6) animalList.get(6).setPosition(10, h - animalList.get(6).getHeight());
                                if (flaglist.size() == 7) animalList.get(7).setPosition(10, h - animalList.get(7).getHeight());
                                if (flaglist.size() == 8) animalList.get(8).setPosition(10, h - animalList.get(8).getHeight());
                                if (flaglist.size() == 9) animalList.get(9).setPosition(10, h - animalList.get(9).getHeight());
                                //layer the silhouettes and their pieces
                                forceList.get(0).setZIndex(50);
                                animalList.get(0).setZIndex(55);
                                forceList.get(1).setZIndex(80);
                                animalList.get(1).setZIndex(85);
                                forceList.get(2).setZIndex(90);
                                animalList.get(2).setZIndex(95);
                                forceList.get(3).setZIndex(100);
                                animalList.get(3).setZIndex(105);
                                forceList.get(4).setZIndex(150);
                                animalList.get(4).setZIndex(155);
                                forceList.get(5).setZIndex(150);
                                animalList.get(5).setZIndex(155);
                                forceList.get(6).setZIndex(130);
                                animalList.get(6).setZIndex(135);
                                forceList.get(7).setZIndex(130);
                                animalList.get(7).setZIndex(135);
                                forceList.get(8).setZIndex(150);
                                animalList.get(8).setZIndex(155);
                                forceList.get(9).setZIndex(130);
                                animalList.get(9).setZIndex(135);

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

                                // The tenth match plays the completion sound. From then on, update
                                // starts spawning balloons.
                                if (flaglist.size() == animalNameAll.length) ovazii.play(VOLUME);
                                return;

                            }

                        }

                    }
                    // Dropped on a wrong silhouette, the piece slides back to where it was grabbed
                    // (stage point minus local grab offset) and shrinks to half scale, while
                    // pieces 5 to 9 are set to full size. A piece dropped away from every
                    // silhouette just stays where it was released.
                    if (overForce) {
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                        animal.addAction(Actions.scaleTo(0.5f, 0.5f));
                        animalList.get(5).addAction(Actions.scaleTo(1f, 1f));
                        animalList.get(6).addAction(Actions.scaleTo(1f, 1f));
                        animalList.get(7).addAction(Actions.scaleTo(1f, 1f));
                        animalList.get(8).addAction(Actions.scaleTo(1f, 1f));
                        animalList.get(9).addAction(Actions.scaleTo(1f, 1f));
                    }
                    // These clamps act on the current position, before any queued moveTo action
                    // runs.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());

                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());
                }
            });
            mainStage.addActor(animal);
        }
//SOUND LISTENER
        for (GoodActor soun : soundList) {
            soun.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (soun == soundList.get(0)) bear3.play(VOLUME);
                    if (soun == soundList.get(1)) dear3.play(VOLUME);
                    if (soun == soundList.get(2)) tiger22.play(VOLUME);
                    if (soun == soundList.get(3)) pantera.play(VOLUME);
                    if (soun == soundList.get(4)) leo.play(VOLUME);
                    if (soun == soundList.get(5)) beaver3.play(VOLUME);
                    if (soun == soundList.get(6)) mouse.play(VOLUME);
                    if (soun == soundList.get(7)) pigion.play(VOLUME);
                    if (soun == soundList.get(8)) owl3.play(VOLUME);
                    if (soun == soundList.get(9)) snake3.play(VOLUME);
                    if (soun == soundList.get(10)) leo.play(VOLUME);
                    if (soun == soundList.get(11)) dear3.play(VOLUME);
                    if (soun == soundList.get(12)) pantera.play(VOLUME);

                    return true;
                }
            });
        }
        //ANIMAL LISTENER
        for (Animal animal : animalList) {
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (animal.getAnimalName() == "bear3") bear3.play(VOLUME);
                    if (animal.getAnimalName() == "dear3") dear3.play(VOLUME);
                    if (animal.getAnimalName() == "tiger22") tiger22.play(VOLUME);
                    if (animal.getAnimalName() == "pantera") pantera.play(VOLUME);
                    if (animal.getAnimalName() == "leo") leo.play(VOLUME);
                    if (animal.getAnimalName() == "beaver3") beaver3.play(VOLUME);
                    if (animal.getAnimalName() == "mouse") mouse.play(VOLUME);
                    if (animal.getAnimalName() == "pigion") pigion.play(VOLUME);
                    if (animal.getAnimalName() == "owl3") owl3.play(VOLUME);
                    if (animal.getAnimalName() == "snake3") snake3.play(VOLUME);

                    return true;
                }
            });
        }
//BALLOONS
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        // Starts the balloon count at zero for this showing of the screen.
        baloonlist = new Array();

//bottom bar
        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);

//ADS

        game.adsController.showAds(true);

//BUTTONS
        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Back button of 80 by 80 in the top row, placed just left of the next button.
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // touchDown returns true, so touchUp is delivered. The button's own click
                // listener, added first, toggles checked on a completed click, so checked is true
                // only when the release lands on the button.
                if (back.isChecked()) {
                    ovazii.stop();
                    // Stops the completion sound so it does not carry over, shows an interstitial,
                    // and then opens the menu screen.
                    game.adsController.showInterstitial();
                    game.setScreen(new BabyPuzzleMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true here is what lets this listener receive the matching touchUp.
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(back);

        nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Next button, at x = 1190, just right of the back button.
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80, 80);
        next.setPosition(1190, 630);
        next.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Uses the same checked test as the back button, so only a release over the button
                // moves on.
                if (next.isChecked()) {
                    ovazii.stop();
                    game.adsController.showInterstitial();
                    // Opens GameScreen11 after stopping the completion sound and showing an
                    // interstitial.
                    game.setScreen(new GameScreen11(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);

        // The camera is set to a w by h orthographic view and updated every frame in update.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);
    }

    @Override
    public void update(float delta) {
        // Handles the back key caught in show. It goes to the menu like the back button but shows
        // no interstitial.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }

        camera.update();
        // Balloons spawn only after every piece is matched, and only until 21 have been created.
        if (flaglist.size() == animalNameAll.length) {
            if (baloonlist.size < 21) {
                spawnTimer += delta;
                if (spawnTimer > spawnInterval) {
                    // Subtracting the interval keeps the leftover time. For example, 0.65 plus a
                    // delta of 0.1 gives 0.75, which is past 0.7, so one balloon spawns and the
                    // timer keeps 0.05.
                    spawnTimer -= spawnInterval;
                    Balloon balloon = new Balloon(game);
                    balloon.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // A tap removes this balloon from the stage and plays the pop at
                            // volume 0.8.
                            balloon.remove();
                            drop.play(0.8f);
                            return true;
                        }
                    });
                    baloonlist.add(balloon);
                    mainStage.addActor(balloon);
                }
                // Loops over a copy of the stage's actor array, so removing actors does not
                // disturb the loop. Any actor whose x passes w or whose y passes h is removed, not
                // only balloons, and this check stops once 21 balloons exist.
                for (Actor actor : new Array<>(mainStage.getActors())) {
                    if (actor.getX() > w || actor.getY() > h)
                        actor.remove();
                }
            }
        }
    }

    @Override
    public void dispose() {
        // Releases the background and every piece, silhouette, placed entry and sound zone through
        // their own destroy methods, then empties the lists.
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

        // flaglist holds the same Animal objects that animalList holds.
        for (Animal flag : flaglist) {
            flag.destroy();
        }
        flaglist.clear();

        for (GoodActor sound : soundList) {
            sound.destroy();
        }
        soundList.clear();

        // Unloads the puzzle atlas, which show loads again the next time it runs. The stage is
        // disposed last, after its actors have been destroyed.
        game.getAssetManager().unload("10slide/10atlas.atlas");
        baloonlist.clear();
        mainStage.dispose();
    }
}
