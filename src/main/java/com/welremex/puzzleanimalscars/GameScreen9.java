/*
 * Runs one drag-and-drop matching screen: eight animal pieces from a texture atlas are shown one
 * at a time at the top left, and each one must be dropped onto the force whose index matches its
 * own. show loads the atlas, background and sound clips through the game's asset manager. It then
 * builds the stage: the background, eight semi-transparent forces, eight invisible sound hotspots,
 * the animals, a bottom bar and back/next buttons. Touch listeners on each animal handle grab,
 * drag and drop, and a correct drop snaps the piece onto its force, locks it and uses flaglist to
 * reveal the next piece. Once flaglist holds all eight pieces, a completion clip plays and update
 * starts spawning balloons that pop on touch; dispose destroys the actors, unloads the atlas and
 * sound files and disposes the stage.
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

public class GameScreen9 extends BaseScreen {
    private TextureAtlas atlas;
    private GoodActor background;
    private Texture backgroundTexture;
    private TextureRegion name, name2;
    private ImageButton back, next;
    private Texture backTexture, nextTexture;
    /**
     * Each clip is fetched from the asset manager in show, and is played at VOLUME by the touch
     * listeners on animals, hotspots and buttons.
     */
    private Sound drop, click, ovazii, eaight, seven2, irishSetterSound, five2, four2, three2, two2, one3, whoosh;
    /**
     * Counts every balloon ever spawned; entries are never removed when a balloon is popped or
     * culled, so its size caps the total at 21.
     */
    private Array baloonlist;
    private OrthographicCamera camera;
    private final PuzzleBaby game;
    float VOLUME = .7f;
    /**
     * Used only as the loop counter while show builds the animals.
     */
    int currentIndex;
    private GoodActor bottomBar;
    private GoodActor song;
    /**
     * Eight fully transparent actors on the stage that act as tap targets for replaying clips.
     */
    private ArrayList<GoodActor> soundList;
    /**
     * spawnTimer collects frame time in update, and a balloon spawns each time it passes
     * spawnInterval.
     */
    private float spawnTimer, spawnInterval;
    private String[] animalNameAll;
    /**
     * Animals already placed on their matching force; its size picks which animal to reveal next
     * and tells when the puzzle is complete.
     */
    private ArrayList<Animal> flaglist;

    /**
     * Set by touchUp when the dropped animal overlaps at least one force; decides whether the
     * piece is sent back.
     */
    boolean overForce;


    private ArrayList<Animal> animalList;
    private ArrayList<Force> forceList;
    private Force force;


    public GameScreen9(PuzzleBaby gam) {
        super(gam);
        this.game = gam;
        // create is inherited from BaseScreen; show runs later, when the game makes this the
        // active screen.
        create();

    }

    @Override
    public void show() {
        game.getAssetManager().load("9slide/9atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr9.jpg", Texture.class);
        game.getAssetManager().load("sounds/bernard.ogg", Sound.class);
        game.getAssetManager().load("sounds/German_Shepherd.ogg", Sound.class);
        game.getAssetManager().load("sounds/irish-setter.ogg", Sound.class);
        game.getAssetManager().load("sounds/Dalmatian.ogg", Sound.class);
        game.getAssetManager().load("sounds/Dobermann_Pinscher.ogg", Sound.class);
        game.getAssetManager().load("sounds/Pitbull.ogg", Sound.class);
        game.getAssetManager().load("sounds/Poodle.ogg", Sound.class);
        game.getAssetManager().load("sounds/Dachshund.ogg", Sound.class);


        // Blocks until every queued asset is loaded, so the get calls below can use them right
        // away.
        game.getAssetManager().finishLoading();

        spawnTimer = 0;
        spawnInterval = 0.7f;

        // The viewport height is h and its width is h scaled by viewWidth / viewHeight, which
        // keeps that aspect ratio.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK stops the system from handling that key, so update can send the player to
        // the menu instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        click = (game.getAssetManager().get("sounds/click.ogg"));
        ovazii = (game.getAssetManager().get("sounds/ovazii.ogg"));
        eaight = (game.getAssetManager().get("sounds/bernard.ogg"));
        seven2 = (game.getAssetManager().get("sounds/German_Shepherd.ogg"));
        irishSetterSound = (game.getAssetManager().get("sounds/irish-setter.ogg"));
        five2 = (game.getAssetManager().get("sounds/Dalmatian.ogg"));
        four2 = (game.getAssetManager().get("sounds/Dobermann_Pinscher.ogg"));
        three2 = (game.getAssetManager().get("sounds/Pitbull.ogg"));
        two2 = (game.getAssetManager().get("sounds/Poodle.ogg"));
        one3 = (game.getAssetManager().get("sounds/Dachshund.ogg"));


        // Background
        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr9.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, h);
        // Placed at y 80 so the background starts just above the 80-high bottom bar added later.
        background.setPosition(0, 80f);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("9slide/9atlas.atlas");


        String[] forceinfo = {
                "Seaight",
                "Sseven2",
                "Ssix2",
                "Sfive2",
                "Sfour2",
                "Sthree2",
                "Stwo2",
                "Sone3",
        };
        forceList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {

            force = new Force(forceinfo[i]);
            // The region names match animalNameAll with an "S" prefix; this is the only link
            // between a force and its animal besides the index check.
            name = atlas.findRegion(forceinfo[i]);
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(name);
            force.setSize(force.getWidth() / 1.1f, force.getHeight() / 1.1f);

            // The centred origin is used by the snap maths in touchUp to line up the animal's
            // centre with the force's centre.
            force.setOriginCenter();
            force.setRectangleBoundary();
            // Fades each force to 70% opacity so it reads as a target outline.
            force.addAction(Actions.alpha(.7f));
            forceList.add(force);
            mainStage.addActor(force);


            // Each index gets its own x on the row at y 110. Index 0 sits against the right edge
            // and index 7 against the left. The rest sit left of w / 2 by a share of their own
            // width: for example, if w were 1280 and force 3 were 220 wide, it would land at 640 -
            // 110 - 15 = 515.
            if (i == 0) {
                force.setPosition(w - force.getWidth() - 20, 110);
            }
            if (i == 1) {
                force.setPosition(w / 2 - force.getWidth() / 8 - 15, 110);
            }
            if (i == 2) {
                force.setPosition(w / 2 - force.getWidth() / 4 - 15, 110);
            }
            if (i == 3) {
                force.setPosition(w / 2 - force.getWidth() / 2 - 15, 110);
            }
            if (i == 4) {
                force.setPosition(w / 2 - force.getWidth() / 1.2f, 110);
            }
            if (i == 5) {
                force.setPosition(w / 2 - force.getWidth() * 1.2f, 110);
            }
            if (i == 6) {
                force.setPosition(w / 2 - force.getWidth() * 1.6f, 110);
            }
            if (i == 7) {
                force.setPosition(15, 110);
            }

        }

        soundList = new ArrayList<GoodActor>();
        for (int a = 0; a < 8; a++) {

            song = new GoodActor();
            // Every hotspot uses the same texture; its size and position below set where the
            // player can tap.
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));

            if (a == 0) {
                song.setSize(200, 150);
                song.setPosition(70, 120);
            }
            if (a == 1) {
                song.setSize(100, 250);
                song.setPosition(300, 120);
            }
            if (a == 2) {
                song.setSize(110, 330);
                song.setPosition(430, 120);
            }
            if (a == 3) {
                song.setSize(90, 360);
                song.setPosition(590, 120);
            }
            if (a == 4) {
                song.setSize(100, 350);
                song.setPosition(700, 120);
            }
            if (a == 5) {
                song.setSize(100, 370);
                song.setPosition(840, 120);
            }
            if (a == 6) {
                song.setSize(100, 350);
                song.setPosition(960, 120);
            }
            if (a == 7) {
                song.setSize(120, 450);
                song.setPosition(1090, 120);
            }
            // Alpha 0 hides the hotspot, but it stays on the stage with a touch listener, so a tap
            // on it still plays its clip.
            song.addAction(Actions.alpha(0f));
            soundList.add(song);
            mainStage.addActor(song);

        }

        // The order here is the order in which pieces are revealed, and it differs from forceinfo;
        // each animal is matched to its force by getAnimalIndex and getForceIndex.
        animalNameAll = new String[]{
                "seven2",
                "two2",
                "six2",
                "four2",
                "eaight",
                "three2",
                "one3",
                "five2",

        };

        flaglist = new ArrayList<>();
        animalList = new ArrayList<>();
        for (currentIndex = 0; currentIndex < animalNameAll.length; currentIndex++) {


            final Animal animal = new Animal(animalNameAll[currentIndex]);
            name2 = atlas.findRegion(animalNameAll[currentIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth() / 1.1f);
            animal.setHeight(animal.getHeight() / 1.1f);
            // Pieces wait at half scale around their centre and grow to full size once dragged.
            animal.addAction(Actions.scaleTo(.5f, .5f));
            animal.setOriginCenter();
            // Parks the piece at x -500, left of the stage origin, until its turn comes.
            animal.setPosition(-500, 560);
            animalList.add(animal);
            // flaglist is still empty throughout this loop, so every pass moves the first animal
            // to the top left, at y = h - 0.8 × its height; the others stay parked.
            if (flaglist.size() == 0) {
                animalList.get(0).setPosition(0, h - animalList.get(0).getHeight() + animalList.get(0).getHeight() * 0.2f);

            }
            animal.setRectangleBoundary();


            animal.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // Returning false for a locked piece means this listener gets no drag or
                    // touchUp for that touch.
                    if (!animal.dragable)
                        return false;

                    // Keeps the touch point in the actor's own coordinates, so the drag can keep
                    // the same spot under the finger, plus the stage point for a later return
                    // move.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();

                    // Clamps x to [0, w - width] and y to [80, h - height], which keeps the piece
                    // off the bottom bar.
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

                    if (!animal.dragable)
                        return;

                    // x and y are local to the actor, so the move by (x - offsetX, y - offsetY)
                    // shifts it by how far the finger moved from the grabbed spot.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    animal.addAction(Actions.scaleTo(1f, 1f));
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


                    // Reset on every release; only the forces overlapped on this drop count.
                    overForce = false;
                    for (Force force : forceList) {
                        animal.addAction(Actions.scaleTo(1f, 1f));
                        if (animal.overlaps(force, false)) {

                            overForce = true;
                            animal.toFront();
                            animal.addAction(Actions.scaleTo(1f, 1f));


                            // Only a piece whose index equals the force's index is accepted;
                            // overlapping a different force falls through to the send-back below.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {


                                // Lines up the two centres: the piece's x plus its origin equals
                                // the force's x plus its origin. For example, with a force at x
                                // 500, force origin 100 and animal origin 80, the stop is 100 - 80
                                // + 500 = 520, and the centre is 600 on both.
                                float shouldStopX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float shouldStopY = force.getOriginY() - animal.getOriginY() + force.getY();

                                // Locking the piece makes its first listener ignore later touches,
                                // so a placed piece cannot be dragged off again.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(shouldStopX, shouldStopY, 0.5f));
                                force.addAnimal(animal);


                                // After the nth correct drop, animal n is moved to the top-left
                                // slot. For example, the first drop makes the size 1 and reveals
                                // animalList.get(1); after the eighth drop, no index is left to
                                // reveal.
                                flaglist.add(animal);
                                if (flaglist.size() == 1) {
                                    animalList.get(1).setPosition(0, h - animalList.get(1).getHeight() + animalList.get(1).getHeight() * 0.2f);
                                }
                                if (flaglist.size() == 2) {
                                    animalList.get(2).setPosition(0, h - animalList.get(2).getHeight() + animalList.get(2).getHeight() * 0.2f);
                                }
                                if (flaglist.size() == 3) {
                                    animalList.get(3).setPosition(0, h - animalList.get(3).getHeight() + animalList.get(3).getHeight() * 0.2f);
                                }
                                if (flaglist.size() == 4) {
                                    animalList.get(4).setPosition(0, h - animalList.get(4).getHeight() + animalList.get(4).getHeight() * 0.2f);
                                }
                                if (flaglist.size() == 5) {
                                    animalList.get(5).setPosition(0, h - animalList.get(5).getHeight() + animalList.get(5).getHeight() * 0.2f);
                                }
                                if (flaglist.size() == 6) {
                                    animalList.get(6).setPosition(0, h - animalList.get(6).getHeight() + animalList.get(6).getHeight() * 0.2f);
                                }
                                if (flaglist.size() == 7) {
                                    animalList.get(7).setPosition(0, h - animalList.get(7).getHeight() + animalList.get(7).getHeight() * 0.2f);
                                }

                                // Each force is followed by the animal whose name matches it
                                // without the "S". The stage has far fewer children than these
                                // numbers, so libGDX moves each actor to the end of the draw
                                // order, and the order of these calls becomes the stacking order,
                                // with the hotspots drawn on top.
                                forceList.get(0).setZIndex(50);
                                animalList.get(4).setZIndex(55);
                                forceList.get(1).setZIndex(80);
                                animalList.get(0).setZIndex(85);
                                forceList.get(2).setZIndex(90);
                                animalList.get(2).setZIndex(95);
                                forceList.get(3).setZIndex(100);
                                animalList.get(7).setZIndex(105);
                                forceList.get(4).setZIndex(150);
                                animalList.get(3).setZIndex(155);
                                forceList.get(5).setZIndex(150);
                                animalList.get(5).setZIndex(155);
                                forceList.get(6).setZIndex(130);
                                animalList.get(1).setZIndex(135);
                                forceList.get(7).setZIndex(130);
                                animalList.get(6).setZIndex(135);
                                soundList.get(0).setZIndex(900);
                                soundList.get(1).setZIndex(900);
                                soundList.get(2).setZIndex(900);
                                soundList.get(3).setZIndex(900);
                                soundList.get(4).setZIndex(900);
                                soundList.get(5).setZIndex(900);
                                soundList.get(6).setZIndex(900);
                                soundList.get(7).setZIndex(900);


                                // Runs only on the drop that places the last of the pieces; the
                                // same flaglist size also turns on balloon spawning in update.
                                if (flaglist.size() == animalNameAll.length) {


                                    ovazii.play(VOLUME);


                                }

                                // Leaves the listener so the send-back and clamping below do not
                                // act on a snapped piece.
                                return;
                            }

                        }


                    }

                    // When the piece hit only forces with other indices, it moves back to the
                    // touch-down stage point minus the local grab offset and shrinks to half scale
                    // again. A drop that overlaps no force leaves the piece where it was released.
                    if (overForce) {
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                        animal.addAction(Actions.scaleTo(.5f, .5f));
                    }
                    // The clamps run right away, while the moveTo action above plays out over the
                    // next half second.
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

        // Hotspot index 0 plays one3's clip and index 7 plays eaight's, the reverse of the
        // forceinfo order.
        for (GoodActor soun : soundList) {

            soun.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    // The listener compares the captured actor with each list entry, so exactly
                    // one branch plays per tap.
                    if (soun == soundList.get(0))
                        one3.play(VOLUME);
                    if (soun == soundList.get(1))
                        two2.play(VOLUME);
                    if (soun == soundList.get(2))
                        three2.play(VOLUME);
                    if (soun == soundList.get(3))
                        four2.play(VOLUME);
                    if (soun == soundList.get(4))
                        five2.play(VOLUME);
                    if (soun == soundList.get(5))
                        irishSetterSound.play(VOLUME);
                    if (soun == soundList.get(6))
                        seven2.play(VOLUME);
                    if (soun == soundList.get(7))
                        eaight.play(VOLUME);
                    return true;
                }
            });
        }
        // A second listener on each animal; scene2d notifies every listener on the actor, so this
        // clip plays on each touch, even for a locked piece.
        for (Animal animal : animalList) {
            animal.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {

                    // Each branch matches the name given to the Animal constructor above and plays
                    // that piece's clip.
                    if (animal.getAnimalName() == "seven2")
                        seven2.play(VOLUME);
                    if (animal.getAnimalName() == "two2")
                        two2.play(VOLUME);
                    if (animal.getAnimalName() == "six2")
                        irishSetterSound.play(VOLUME);
                    if (animal.getAnimalName() == "four2")
                        four2.play(VOLUME);
                    if (animal.getAnimalName() == "eaight")
                        eaight.play(VOLUME);
                    if (animal.getAnimalName() == "three2")
                        three2.play(VOLUME);
                    if (animal.getAnimalName() == "one3")
                        one3.play(VOLUME);
                    if (animal.getAnimalName() == "five2")
                        five2.play(VOLUME);
                    return true;
                }
            });
        }


        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        // prepare array to baloons to use
        baloonlist = new Array<Balloon>();


        ///////////////////////////////////////////////////////////////////////////////////////////////////////
        ///// Bottom bar /////
        ///////////////////////////////////////////////////////////////////////////////////////////////////////
        bottomBar = new GoodActor();
        // An 80-high strip at y 0; the drag clamps and the background offset both use this 80.
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80f);
        bottomBar.setPosition(0f, 0f);
        mainStage.addActor(bottomBar);
        // Asks the game's ads controller to show ads while this screen is open.
        game.adsController.showAds(true);

        ///////////////////////////////////////////////////////////////////////////////////////////////////////
        ///// Back to the menu /////
        ///////////////////////////////////////////////////////////////////////////////////////////////////////
        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80f, 80f);
        back.setPosition(1110f, 630f);

        // touchDown returns true so the listener also gets touchUp for the same touch; the click
        // plays on press and the switch happens on release.
        back.addListener(new InputListener() {
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // The menu opens only when the button reports checked, and the completion clip is
                // stopped first so it does not keep playing on the new screen.
                if (back.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new BabyPuzzleMenu(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(back);

        nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80f, 80f);
        next.setPosition(1190f, 630f);

        next.addListener(new InputListener() {
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Same press and release pattern as back, but it opens the next screen in the
                // series.
                if (next.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new GameScreen10(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);

        camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);

        // These values replace the ones set at the top of show, so balloons spawn every 0.95
        // seconds.
        spawnTimer = 0;
        spawnInterval = 0.95f;
    }

    @Override
    public void update(float delta) {
        // Works because show caught BACK; the completion clip is stopped before leaving.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }


        /***********************
         *         BALLOONS
         ************************/
        camera.update();
        // Balloons start only after every piece is placed.
        if (flaglist.size() == animalNameAll.length) {
            if (baloonlist.size < 21) {
                // The timer keeps the remainder after each spawn: with frames of 0.5 seconds, it
                // reaches 1.0, spawns one balloon and keeps 0.05, so long frames do not lose time.
                spawnTimer += delta;
                if (spawnTimer > spawnInterval) {
                    spawnTimer -= spawnInterval;
                    // Balloon's own motion and look are set by its class; this screen only adds
                    // the touch listener, the tracking and the stage entry.
                    final Balloon b = new Balloon(game);
                    b.addListener(new InputListener() { // a touch pops the balloon
                        @Override
                        // handles the touch
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // pop sound

                            b.remove();
                            // The pop sound plays after the balloon has left the stage; baloonlist
                            // still counts it.
                            drop.play(VOLUME);
                            return true;
                        }
                    });

                    // add baloon to array
                    baloonlist.add(b);
                    // add baloon to stage
                    mainStage.addActor(b);


                }


                // Iterates over a copy because actor.remove changes the stage's own actor array.
                // Any actor, not just a balloon, is removed once its x passes w or its y passes h.
                // The check runs only while fewer than 21 balloons have been spawned.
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


        // back is removed from the stage, and the whole stage is disposed further down.
        background.destroy();
        back.remove();
        // lists are cleared after the loops; removing inside a for-each would throw
        for (Animal animal : animalList) {

            animal.destroy();

        }
        animalList.clear();
        for (Force force : forceList) {

            force.destroy();

        }
        forceList.clear();
        // flaglist holds animals that are also in animalList, which was emptied above.
        for (Animal animal : flaglist) {
            animal.destroy();
        }
        flaglist.clear();
        for (GoodActor actor : soundList) {

            actor.destroy();

        }
        soundList.clear();
        // Releases the atlas so the regions shared by forces and animals can be freed; the stage
        // is disposed after the actor lists are emptied.
        game.getAssetManager().unload("9slide/9atlas.atlas");
        baloonlist.clear();
        mainStage.dispose();

        // Unloads the eight clips that show loaded.
        game.getAssetManager().unload("sounds/bernard.ogg");
        game.getAssetManager().unload("sounds/German_Shepherd.ogg");
        game.getAssetManager().unload("sounds/irish-setter.ogg");
        game.getAssetManager().unload("sounds/Dalmatian.ogg");
        game.getAssetManager().unload("sounds/Dobermann_Pinscher.ogg");
        game.getAssetManager().unload("sounds/Pitbull.ogg");
        game.getAssetManager().unload("sounds/Poodle.ogg");
        game.getAssetManager().unload("sounds/Dachshund.ogg");


    }
}
