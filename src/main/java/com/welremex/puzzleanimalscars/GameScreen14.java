/*
 * Runs a drag-and-drop matching level: thirteen animal pieces from the level's atlas are fitted
 * one at a time onto thirteen target actors fixed over the background, and eighteen invisible tap
 * areas play animal sounds. show() builds everything: it loads assets, then creates the targets,
 * tap areas, animals with their listeners, bottom bar and the back and next buttons. All animal
 * drag listeners share flaglist, the list of correctly placed pieces. Each correct drop snaps a
 * piece onto its target, and the list's size picks which parked animal comes into view next, so
 * pieces appear in list order. Once all are placed, a completion sound plays and update() starts
 * releasing tappable balloons on a timer.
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
import java.util.Iterator;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

public class GameScreen14 extends BaseScreen {

    private final PuzzleBaby game;
    /**
     * Loop counter for building animals in show(); after that loop it stays at 13.
     */
    int currentIndex;
    /**
     * Scratch reference reassigned for each target built in show(); the touchUp loop variable of
     * the same name shadows it.
     */
    private Force force;
    private OrthographicCamera camera;
    private ImageButton back, next;
    private Texture backTexture, nextTexture, backgroundTexture;
    private Array baloonlist;
    /**
     * Sounds fetched in show(); ovazii is the completion sound and is stopped before every screen
     * change.
     */
    private Sound drop, click, ovazii, camel, kang, fox, straus, vombat, utkonos, tasman, sparrow, koala, moloh, kakadu, kivi, nos, whoosh;
    /**
     * spawnTimer accumulates frame time between balloon spawns; spawnInterval is the gap between
     * them, set to 0.7 s at the end of show().
     */
    private float spawnTimer, spawnInterval;
    /**
     * Shared by all animal drop listeners; set during each touchUp when the dropped animal
     * overlaps any target.
     */
    boolean overForce;
    /**
     * animalList holds every animal in build order; flaglist holds those already snapped onto
     * their matching target, so its size is the count of correct placements.
     */
    private ArrayList<Animal> animalList, flaglist;
    /**
     * Targets, built in the same name order as animalList, so the z-index restack pairs them by
     * index.
     */
    private ArrayList<Force> forceList;
    /**
     * Invisible tap areas; a area's position in this list decides which sound it plays.
     */
    private ArrayList<GoodActor> soundList;
    private TextureAtlas atlas;
    private GoodActor background, bottomBar;
    private GoodActor song;
    public ImageButton volume;
    /**
     * Volume passed to every play call except the completion sound.
     */
    float VOLUME = 0.7f;
    private TextureRegion forceRegion, animalRegion;
    private String[] animalNameAll;


    public GameScreen14(final PuzzleBaby game) {
        super(game);
        this.game = game;

        create();
    }

    @Override
    public void show() {
        // finishLoading blocks until the queued atlas and background are loaded, so the get()
        // calls below succeed; sounds and menu textures are fetched without being queued here and
        // must already be loaded.
        game.getAssetManager().load("14slide/14atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr14.jpg", Texture.class);
        game.getAssetManager().finishLoading();

        // Viewport of fixed height whose width keeps the viewWidth:viewHeight ratio, e.g. 16:9 at
        // height 720 gives 1280.
        mainStage = new Stage(new FitViewport(viewWidth * h / viewHeight, h));

        // Routes input to the stage so actor listeners fire; catching BACK lets update() handle
        // that key.
        Gdx.input.setInputProcessor(mainStage);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        camel = game.getAssetManager().get("sounds/camel.ogg");
        kang = game.getAssetManager().get("sounds/kangaroo.ogg");
        fox = game.getAssetManager().get("sounds/fox.ogg");
        straus = game.getAssetManager().get("sounds/emu.ogg");
        vombat = game.getAssetManager().get("sounds/wombat.ogg");
        utkonos = game.getAssetManager().get("sounds/platypus.ogg");
        tasman = game.getAssetManager().get("sounds/Tasmaniandevil.ogg");
        sparrow = game.getAssetManager().get("sounds/sparrow.ogg");
        koala = game.getAssetManager().get("sounds/koala.ogg");
        moloh = game.getAssetManager().get("sounds/lizard.ogg");
        kakadu = game.getAssetManager().get("sounds/cockatoo.ogg");
        kivi = game.getAssetManager().get("sounds/kiwibird.ogg");
        nos = game.getAssetManager().get("sounds/echidna.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr14.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, h);
        // Starts at y 80, leaving the strip that the 80-high bottom bar covers.
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("14slide/14atlas.atlas");


        // Target region names, in the same order as animalNameAll below.
        String[] forceName = {"Scamel", "Skang", "Sfox", "Sstraus", "Svombat", "Sutkonos", "Stasman", "Ssparrow", "Skoala", "Smoloh",
                "Skakadu", "Skivi", "Snos"
        };


        forceList = new ArrayList<Force>();
        for (int i = 0; i < forceName.length; i++) {
            force = new Force(forceName[i]);
            // findRegion returns null for a name missing from the atlas, which would fail on the
            // next line.
            forceRegion = atlas.findRegion(forceName[i]);
            forceRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(forceRegion);
            // Shrinks each target to 1/1.2 of its region size, e.g. 240 becomes 200; the animals
            // get the same factor.
            force.setWidth(force.getWidth() / 1.2f);
            force.setHeight(force.getHeight() / 1.2f);
            // Centred origin; the snap math in touchUp uses it to line up centres.
            force.setOriginCenter();
            force.setRectangleBoundary();
            // Targets are drawn at 70% opacity.
            force.addAction(alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);

            // Each target sits at w/2 offset by a multiple of its own width, so spacing follows
            // region size; e.g. a 200-wide target at i == 0 lands at x = w/2 - 140, y 100.
            if (i == 0)
                force.setPosition(w / 2 - force.getWidth() * 0.7f, 100);
            if (i == 1)
                force.setPosition(w / 2 + force.getWidth() * 0.2f, 120);
            if (i == 2)
                force.setPosition(w / 2 - force.getWidth() * 1.3f, 130);
            if (i == 3)
                force.setPosition(w / 2 + force.getWidth() * 0.2f, 150);
            if (i == 4)
                force.setPosition(w / 2 - force.getWidth() * 0.4f, 120);
            if (i == 5)
                force.setPosition(w / 2 - force.getWidth() * 1f, 90);
            if (i == 6)
                force.setPosition(w / 2 + force.getWidth() * 1.1f, 150);
            if (i == 7)
                force.setPosition(w / 2 + force.getWidth() * 1.9f, 410);
            if (i == 8)
                force.setPosition(w / 2 - force.getWidth() * 2.1f, 100);
            if (i == 9)
                force.setPosition(w / 2 + force.getWidth() * 0.45f, 90);
            if (i == 10)
                force.setPosition(w / 2 - force.getWidth() * 2.8f, 320);
            if (i == 11)
                force.setPosition(w / 2 - force.getWidth() * 2.2f, 100);
            if (i == 12)
                force.setPosition(w / 2 - force.getWidth() * (0.1f), 90);
        }


        // invisible tap areas on the background that play animal sounds
        soundList = new ArrayList<GoodActor>();
        // Eighteen areas against thirteen animals; in the listener below, areas 13 to 17 reuse
        // earlier sounds.
        for (int i = 0; i < 18; i++) {
            song = new GoodActor();
            // The texture is hidden by alpha 0 below; the size set per index is what defines the
            // tap area.
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            if (i == 0) {
                song.setSize(120, 130);
                song.setPosition(660, 430);
            }
            if (i == 1) {
                song.setSize(120, 140);
                song.setPosition(780, 420);
            }
            if (i == 2) {
                song.setSize(110, 80);
                song.setPosition(410, 280);
            }
            if (i == 3) {
                song.setSize(40, 90);
                song.setPosition(730, 340);
            }
            if (i == 4) {
                song.setSize(200, 100);
                song.setPosition(560, 230);
            }
            if (i == 5) {
                song.setSize(150, 150);
                song.setPosition(460, 105);
            }
            if (i == 6) {
                song.setSize(150, 120);
                song.setPosition(880, 210);
            }
            if (i == 7) {
                song.setSize(120, 100);
                song.setPosition(950, 440);
            }
            if (i == 8) {
                song.setSize(190, 160);
                song.setPosition(130, 110);
            }
            if (i == 9) {
                song.setSize(270, 110);
                song.setPosition(800, 100);
            }
            if (i == 10) {
                song.setSize(100, 80);
                song.setPosition(240, 340);
            }
            if (i == 11) {
                song.setSize(90, 90);
                song.setPosition(360, 100);
            }
            if (i == 12) {
                song.setSize(130, 130);
                song.setPosition(640, 100);
            }

            if (i == 13) {
                song.setSize(290, 130);
                song.setPosition(370, 390);
            }
            if (i == 14) {
                song.setSize(190, 60);
                song.setPosition(270, 280);
            }
            if (i == 15) {
                song.setSize(110, 100);
                song.setPosition(130, 280);
            }
            if (i == 16) {
                song.setSize(160, 70);
                song.setPosition(880, 360);
            }
            if (i == 17) {
                song.setSize(130, 90);
                song.setPosition(770, 300);
            }


            // Fully transparent but still touchable, since hit testing uses bounds and not alpha.
            song.addAction(alpha(0));
            soundList.add(song);
            mainStage.addActor(song);
        }
        // Order sets both the list order and the sequence in which pieces are presented.
        animalNameAll = new String[]{"camel", "kang", "fox", "straus", "vombat", "utkonos", "tasman",
                "sparrow", "koala", "moloh", "kakadu", "kivi", "nos"};
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();
        // The listener below captures the final local animal rather than this counter, which keeps
        // changing as the loop runs.
        for (currentIndex = 0; currentIndex < animalNameAll.length; ++currentIndex) {

            final Animal animal = new Animal(animalNameAll[currentIndex]);
            animalRegion = atlas.findRegion(animalNameAll[currentIndex]);
            animalRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(animalRegion);
            animal.setWidth(animal.getWidth() / 1.2f);
            animal.setHeight(animal.getHeight() / 1.2f);
            // Only the first six animals start at half scale; a scaleTo with no duration applies
            // on the next act.
            if (currentIndex < 6)
                animal.addAction(scaleTo(0.5f, 0.5f));
            animal.setOriginCenter();
            // Parks every animal to the left of the view; only the piece whose turn it is gets
            // moved in.
            animal.setPosition(-500, 500);
            animalList.add(animal);
            // flaglist is still empty during this loop, so this runs on every pass and keeps the
            // first animal at x -50 with its top at h + 90 minus its height.
            if (flaglist.size() == 0)
                animalList.get(0).setPosition(-50, h - animalList.get(0).getHeight() + 90);
            animal.setRectangleBoundary();
            // Drag listener: touchDown records the grab, touchDragged moves the piece, touchUp
            // checks it against the targets.
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false for a placed piece means this listener gets no drag or up
                    // events for that touch; the true returned below is what makes them arrive.
                    if (!animal.dragable) return false;
                    // offset is the touch point in the animal's own coordinates and original is
                    // the same point in stage coordinates; a wrong drop subtracts one from the
                    // other to send the piece back near where it was grabbed.
                    animal.offsetX = x;
                    animal.offsetY = y;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();
                    // Clamp that keeps the animal within x 0..w and y 80..h, above the bottom bar;
                    // e.g. x -50 becomes 0. The same clamp follows every drag and drop.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w)
                        animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());
                    return true;

                }


                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!animal.dragable) return;
                    // Moving by the difference between the current and grab points keeps the same
                    // spot of the piece under the finger.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    // Dragging restores full size for pieces that started at half scale.
                    animal.addAction(scaleTo(1f, 1f));


                    // Draws the dragged piece above the other actors.
                    animal.toFront();
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w)
                        animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    // Reset on each drop; the loop sets it when the animal overlaps any target,
                    // matched or not.
                    overForce = false;
                    for (Force force : forceList) {
                        // Targets are tested in list order; the first overlapping target with a
                        // matching index takes the piece, while any other overlap only sets the
                        // flag.
                        if (animal.overlaps(force, false)) {
                            overForce = true;


                            animal.toFront();
                            animal.addAction(scaleTo(1f, 1f));

                            // A match snaps the piece in place, and the return below ends touchUp,
                            // skipping the slide-back and the clamp.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {

                                // Lines up centres by taking the target origin plus its x, minus
                                // the animal origin. E.g. a target at x 300, 200 wide (origin
                                // 100), and an animal 160 wide (origin 80) give newX = 100 - 80 +
                                // 300 = 320, so the animal spans 320 to 480 around the target
                                // centre at 400.
                                float newX = force.getOriginX() - (animal.getOriginX()) + force.getX();
                                float newY = force.getOriginY() - (animal.getOriginY()) + force.getY();
                                // Locks the piece so touchDown ignores it from now on.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(newX, newY, 0.5f));
                                force.addAnimal(animal);
                                // Records the placement; the new size chooses which animal comes
                                // on screen next.
                                flaglist.add(animal);

                                // After k placements, animal k moves to its start spot: animals 1
                                // and 2 at x -50 with the +90 top offset, animals 3 to 12 at x 10
                                // with +10. No animal remains after the thirteenth, so no branch
                                // handles size 13.
                                if (flaglist.size() == 1) {
                                    animalList.get(1).setPosition(-50, h - animalList.get(1).getHeight() + 90);
                                }
                                if (flaglist.size() == 2) {
                                    animalList.get(2).setPosition(-50, h - animalList.get(2).getHeight() + 90);
                                }
                                if (flaglist.size() == 3) {
                                    animalList.get(3).setPosition(10, h - animalList.get(3).getHeight() + 10);
                                }
                                if (flaglist.size() == 4) {
                                    animalList.get(4).setPosition(10, h - animalList.get(4).getHeight() + 10);
                                }
                                if (flaglist.size() == 5) {
                                    animalList.get(5).setPosition(10, h - animalList.get(5).getHeight() + 10);
                                }
                                if (flaglist.size() == 6) {
                                    animalList.get(6).setPosition(10, h - animalList.get(6).getHeight() + 10);
                                }
                                if (flaglist.size() == 7) {
                                    animalList.get(7).setPosition(10, h - animalList.get(7).getHeight() + 10);
                                }
                                if (flaglist.size() == 8) {
                                    animalList.get(8).setPosition(10, h - animalList.get(8).getHeight() + 10);
                                }
                                if (flaglist.size() == 9) {
                                    animalList.get(9).setPosition(10, h - animalList.get(9).getHeight() + 10);
                                }
                                if (flaglist.size() == 10) {
                                    animalList.get(10).setPosition(10, h - animalList.get(10).getHeight() + 10);
                                }
                                if (flaglist.size() == 11) {
                                    animalList.get(11).setPosition(10, h - animalList.get(11).getHeight() + 10);
                                }
                                if (flaglist.size() == 12) {
                                    animalList.get(12).setPosition(10, h - animalList.get(12).getHeight() + 10);
                                }




                                // Restacks on every placement: each target, then its animal above
                                // it, with later pairs over earlier ones.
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
                                animalList.get(5).setZIndex(125);
                                forceList.get(6).setZIndex(130);
                                animalList.get(6).setZIndex(135);
                                forceList.get(7).setZIndex(140);
                                animalList.get(7).setZIndex(145);
                                forceList.get(8).setZIndex(150);
                                animalList.get(8).setZIndex(155);
                                forceList.get(9).setZIndex(160);
                                animalList.get(9).setZIndex(165);
                                forceList.get(10).setZIndex(170);
                                animalList.get(10).setZIndex(175);
                                forceList.get(11).setZIndex(180);
                                animalList.get(11).setZIndex(185);
                                forceList.get(12).setZIndex(190);
                                animalList.get(12).setZIndex(195);

                                // setZIndex beyond the child count moves an actor to the end of
                                // the stage's list, so every tap area ends up above the pieces and
                                // catches taps over them.
                                soundList.get(12).setZIndex(900);
                                soundList.get(13).setZIndex(900);
                                soundList.get(14).setZIndex(900);
                                soundList.get(15).setZIndex(900);
                                soundList.get(16).setZIndex(900);
                                soundList.get(17).setZIndex(900);


                                soundList.get(2).setZIndex(900);
                                soundList.get(0).setZIndex(900);
                                soundList.get(1).setZIndex(900);
                                soundList.get(3).setZIndex(900);
                                soundList.get(4).setZIndex(900);
                                soundList.get(5).setZIndex(900);
                                soundList.get(6).setZIndex(900);
                                soundList.get(7).setZIndex(900);
                                soundList.get(8).setZIndex(900);
                                soundList.get(9).setZIndex(900);
                                soundList.get(10).setZIndex(900);
                                soundList.get(11).setZIndex(900);


                                // All pieces are placed: the completion sound plays, and update()
                                // begins releasing balloons.
                                if (flaglist.size() == animalNameAll.length) {
                                    ovazii.play();

                                }


                                return;

                            }
                        }
                    }
                    // Wrong target: the piece slides back over half a second toward where it was
                    // grabbed and shrinks to half size. A drop over no target leaves the piece
                    // where it was released.
                    if (overForce) {
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                        animal.addAction(scaleTo(0.5f, 0.5f));
                        // Animals 6 to 12 are set to full size on each wrong drop; only the first
                        // six ever start at half scale.
                        animalList.get(6).addAction(scaleTo(1f, 1f));
                        animalList.get(7).addAction(scaleTo(1f, 1f));
                        animalList.get(8).addAction(scaleTo(1f, 1f));
                        animalList.get(9).addAction(scaleTo(1f, 1f));
                        animalList.get(10).addAction(scaleTo(1f, 1f));
                        animalList.get(11).addAction(scaleTo(1f, 1f));
                        animalList.get(12).addAction(scaleTo(1f, 1f));

                    }

                    // After a wrong drop this clamps the current position while the slide-back
                    // action is still running.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w)
                        animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());
                }

            });
            // Animals are added after the tap areas, so until the first restack they draw and
            // receive touches above them.
            mainStage.addActor(animal);

        }

        // Each area finds its sound by identity against list positions; areas 13 to 17 reuse the
        // sounds of areas 0, 2, 2, 1 and 3.
        for (final GoodActor soun : soundList)


            soun.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (soun == soundList.get(0)) camel.play(VOLUME);
                    if (soun == soundList.get(1)) kang.play(VOLUME);
                    if (soun == soundList.get(2)) fox.play(VOLUME);
                    if (soun == soundList.get(3)) straus.play(VOLUME);
                    if (soun == soundList.get(4)) vombat.play(VOLUME);
                    if (soun == soundList.get(5)) utkonos.play(VOLUME);
                    if (soun == soundList.get(6)) tasman.play(VOLUME);
                    if (soun == soundList.get(7)) sparrow.play(VOLUME);
                    if (soun == soundList.get(8)) koala.play(VOLUME);
                    if (soun == soundList.get(9)) moloh.play(VOLUME);
                    if (soun == soundList.get(10)) kakadu.play(VOLUME);
                    if (soun == soundList.get(11)) kivi.play(VOLUME);
                    if (soun == soundList.get(12)) nos.play(VOLUME);
                    if (soun == soundList.get(13)) camel.play(VOLUME);
                    if (soun == soundList.get(14)) fox.play(VOLUME);
                    if (soun == soundList.get(15)) fox.play(VOLUME);
                    if (soun == soundList.get(16)) kang.play(VOLUME);
                    if (soun == soundList.get(17)) straus.play(VOLUME);


                    // Returning true claims the touch for this area.
                    return true;
                }


            });

        // A second listener on each animal, so a touch both starts a drag and plays the animal's
        // sound, including on placed pieces where the drag listener declines.
        for (final Animal animal : animalList) {
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (animal.getAnimalName() == "camel") camel.play(VOLUME);
                    if (animal.getAnimalName() == "kang") kang.play(VOLUME);
                    if (animal.getAnimalName() == "fox") fox.play(VOLUME);
                    if (animal.getAnimalName() == "straus") straus.play(VOLUME);
                    if (animal.getAnimalName() == "vombat") vombat.play(VOLUME);
                    if (animal.getAnimalName() == "utkonos") utkonos.play(VOLUME);
                    if (animal.getAnimalName() == "tasman") tasman.play(VOLUME);
                    if (animal.getAnimalName() == "sparrow") sparrow.play(VOLUME);
                    if (animal.getAnimalName() == "koala") koala.play(VOLUME);
                    if (animal.getAnimalName() == "moloh") moloh.play(VOLUME);
                    if (animal.getAnimalName() == "kakadu") kakadu.play(VOLUME);
                    if (animal.getAnimalName() == "kivi") kivi.play(VOLUME);
                    if (animal.getAnimalName() == "nos") nos.play(VOLUME);

                    return true;

                }
            });
        }

        // Played when a balloon is tapped. The balloon list is only appended to in update() and
        // cleared in dispose().
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        baloonlist = new Array();


        // An 80-high bar across the bottom, added after the animals so it is drawn above them.
        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);


        game.adsController.showAds(true);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Acts only when the button is checked, which a completed click toggles; the
                // completion sound is stopped before the interstitial and the switch to the menu.
                if (back.isChecked()) {

                    ovazii.stop();

                    game.adsController.showInterstitial();
                    game.setScreen(new BabyPuzzleMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Click sound on press; returning true is what lets touchUp reach this listener.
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
                // Same pattern as the back button, but it leads to the next level's screen.
                if (next.isChecked()) {
                    ovazii.stop();
                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen15(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);


        // Camera of the same size as the stage viewport; update() refreshes it every frame.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, viewWidth * h / viewHeight, h);
        spawnTimer = 0;
        spawnInterval = 0.7f;


    }

    @Override
    public void update(float dt) {
        // The hardware back key returns to the menu, like the back button but without an
        // interstitial.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {

            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }
        camera.update();
        // once every animal is placed, spawn balloons until the limit is reached
        if (flaglist.size() == animalNameAll.length) {
            // baloonlist never shrinks here, not even when a balloon is tapped, so at most 21
            // balloons are spawned; once it reaches 21 this whole block stops running, culling
            // included.
            if (baloonlist.size < 21) {
                // The timer keeps the remainder past each interval, e.g. frames of 0.5 s give 0.5,
                // then 1.0, which spawns a balloon and leaves 0.3; at most one balloon spawns per
                // frame.
                spawnTimer = spawnTimer + dt;
                if (spawnTimer > spawnInterval) {
                    spawnTimer = spawnTimer - spawnInterval;
                    final Balloon b = new Balloon(game);
                    b.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                            // Tapping removes the balloon from the stage and plays the pop sound.
                            b.remove();

                            drop.play(VOLUME);

                            return true;
                        }
                    });


                    baloonlist.add(b);
                    mainStage.addActor(b);
                }
                Actor actor;
                // Walks a copy of the stage's actors so remove() does not change the array being
                // iterated; any actor, balloon or not, whose x passes w or whose y passes h is
                // removed.
                for (Iterator<?> it = new Array<>(mainStage.getActors()).iterator(); it.hasNext(); )
                    if ((actor = (Actor) it.next()).getX() > w || actor.getY() > h)
                        actor.remove();

            }
        }
    }


    @Override
    public void dispose() {
        // Destroys the actors and clears the lists; only the atlas is unloaded here, and disposing
        // the stage releases the batch it created.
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

        for (GoodActor actor : soundList) {
            actor.destroy();
        }
        soundList.clear();

        game.getAssetManager().unload("14slide/14atlas.atlas");
        baloonlist.clear();
        mainStage.dispose();



    }


}
