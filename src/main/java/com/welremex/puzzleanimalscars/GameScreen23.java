/*
 * Runs a drag-and-drop matching level. show loads an atlas, a background and sounds, places 17
 * semi-transparent targets at fixed spots, and builds 17 matching pieces in shuffled order,
 * showing only one at a time at the left edge. Releasing a dragged piece on the target with the
 * same index snaps it onto that target's center and locks it. The count of placed pieces in
 * flaglist picks the next piece to reveal and, at 17, plays the ovazii sound, after which update
 * spawns tappable bubbles. Invisible hotspots over the targets and the pieces themselves play
 * sounds when touched, and two buttons leave for the menu or the next screen.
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
import java.util.List;

/**
 * State lives in fields so the anonymous listeners built in show can reach the sounds, lists and
 * flags; w, h, viewWidth, viewHeight and mainStage are inherited.
 */
public class  GameScreen23 extends BaseScreen {
    private final PuzzleBaby game;
    private Force force;
    private GoodActor background, bottomBar,song;
    private Texture backgroundTexture, backTexture, nextTexture;
    int currentIndex;
    private TextureAtlas atlas;
    private String[] animalNameAll;
    /**
     * Placed pieces in the order they were snapped; its size is both the index of the next piece
     * to reveal and the completion test against animalNameAll.length.
     */
    private ArrayList<Animal> flaglist;
    private TextureRegion name, animalRegion;
    private Sound  click, p17p, p18p, p19p,p20p,p22p,p23p,p24p,p26p,p27p,p28p,p29p,p31p,p32p,p33p,p34p,p35p,p36p;
    private Sound drop, ovazii, whoosh;
    private Array baloonlist;
    private ImageButton back, next;
    /**
     * Set during a release when the dragged piece overlaps any target; decides whether a
     * non-matching drop springs back.
     */
    boolean overForce;
    private OrthographicCamera camera;
    /**
     * Accumulates frame time; a bubble spawns each time it passes spawnInterval.
     */
    private float spawnTimer;
    private float spawnInterval;
    /**
     * Invisible tap areas over the targets, in the same index order as forceNameAll.
     */
    private ArrayList<GoodActor> soundList;
    private ArrayList<Force> forceList;
    private ArrayList<Animal> animalList;
    /**
     * Volume for every sound played here except ovazii, which plays at its default.
     */
    float VOLUME = 0.7f;

    public GameScreen23(PuzzleBaby puzzleBaby) {
        super(puzzleBaby);
        // Kept for asset access, screen changes and the ads controller.
        game = puzzleBaby;
        create();
    }

    @Override
    public void show() {
        // Every asset queued here is fetched with get once finishLoading has blocked until all are
        // in memory; click, ovazii, balloon1 and the menu images are not queued here, so they must
        // already be loaded, since get fails for an asset that is not.
        game.getAssetManager().load("22slide/22atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr23.jpg", Texture.class);
        game.getAssetManager().load("sounds/bus.ogg", Sound.class);

        game.getAssetManager().load("sounds/18_stationwagon.ogg", Sound.class);

        game.getAssetManager().load("sounds/sedan.ogg", Sound.class);

        game.getAssetManager().load("sounds/bus.ogg", Sound.class);
        game.getAssetManager().load("sounds/sedan.ogg", Sound.class);

        game.getAssetManager().load("sounds/34_hatchback.ogg", Sound.class);

        game.getAssetManager().load("sounds/sedan.ogg", Sound.class);

        game.getAssetManager().load("sounds/26_vintagecar.ogg", Sound.class);

        game.getAssetManager().load("sounds/7a_dumptruck.ogg", Sound.class);

        game.getAssetManager().load("sounds/motorcycle.ogg", Sound.class);

        game.getAssetManager().load("sounds/33_coupe.ogg", Sound.class);

        game.getAssetManager().finishLoading();

        // The world is h units tall and as wide as the viewWidth/viewHeight ratio allows, e.g. h
        // 720 with a 16:9 view gives 1280; FitViewport scales it to the window keeping that ratio.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the system from handling the key, so update can poll it and return
        // to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        p17p = game.getAssetManager().get("sounds/bus.ogg");

        // Several slots share one clip, so those pieces sound alike, e.g. p19p, p22p, p24p and
        // p36p all use sedan.ogg.
        p18p = game.getAssetManager().get("sounds/18_stationwagon.ogg");

        p19p = game.getAssetManager().get("sounds/sedan.ogg");

        p20p = game.getAssetManager().get("sounds/bus.ogg");
        p22p = game.getAssetManager().get("sounds/sedan.ogg");

        p23p = game.getAssetManager().get("sounds/34_hatchback.ogg");

        p24p = game.getAssetManager().get("sounds/sedan.ogg");

        p26p = game.getAssetManager().get("sounds/26_vintagecar.ogg");
        p27p = game.getAssetManager().get("sounds/7a_dumptruck.ogg");
        p28p = game.getAssetManager().get("sounds/26_vintagecar.ogg");
        p29p = game.getAssetManager().get("sounds/motorcycle.ogg");
        p31p = game.getAssetManager().get("sounds/33_coupe.ogg");
        p32p = game.getAssetManager().get("sounds/33_coupe.ogg");
        p33p = game.getAssetManager().get("sounds/33_coupe.ogg");

        p34p = game.getAssetManager().get("sounds/34_hatchback.ogg");
        p35p = game.getAssetManager().get("sounds/34_hatchback.ogg");

        p36p = game.getAssetManager().get("sounds/sedan.ogg");

        background = new GoodActor();


        backgroundTexture = game.getAssetManager().get("background/backgr23.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // Fills the width, 640 tall, starting at y 80 just above the 80-unit bottom bar.
        background.setSize(w, 640);
        background.setPosition(0, 80);
        mainStage.addActor(background);


        atlas = game.getAssetManager().get("22slide/22atlas.atlas");

        // Target names in index order; this order decides which hotspot sound goes with which
        // target below (index 3 is S22p, index 4 is S20p).
        String[] forceNameAll = new String[]{"S17p", "S18p", "S19p", "S22p", "S20p", "S23p", "S24p", "S26p", "S27p", "S28p", "S29p", "S31p", "S32p", "S33p", "S34p", "S35p", "S36p"};
        forceList = new ArrayList<Force>();
        // The bound 17 must stay equal to the length of forceNameAll, or the loop reads past it or
        // skips targets.
        for (int crntIndx = 0; crntIndx < 17; crntIndx++)
        {
            force = new Force(forceNameAll[crntIndx]);
            name = atlas.findRegion(forceNameAll[crntIndx]);
            // Regions from one atlas page share a texture, so the filter set here applies to every
            // region on that page.
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(name);
            // Targets are shrunk by 1.3 like the pieces, so a correct piece matches its outline in
            // size.
            force.setWidth(force.getWidth() / 1.3f);
            force.setHeight(force.getHeight() / 1.3f);
            // A zero-duration alpha action, so each target is drawn at 70% opacity from the next
            // frame.
            force.addAction(Actions.alpha(0.7f));

            force.setOriginCenter();
            force.setRectangleBoundary();
            forceList.add(force);
            mainStage.addActor(force);
            // Each x is offset from the screen center by a multiple of the target's own scaled
            // width; e.g. w 1280 and width 100 put target 0 at 640 - 270 = 370. Rows sit at y 100,
            // 200, about 310 to 340, and about 440 to 455.
            if (crntIndx == 0) force.setPosition(w / 2.0f - (force.getWidth()*2.7f), 100);
            if (crntIndx == 1) force.setPosition(w / 2.0f - (force.getWidth()*1.7f), 100);
            if (crntIndx == 2) force.setPosition(w / 2.0f - (force.getWidth()*0.2f), 100);
            if (crntIndx == 3) force.setPosition(w / 2.0f + (force.getWidth()*1.1f), 100);
            if (crntIndx == 4) force.setPosition(w / 2.0f - (force.getWidth()*1.7f), 200);
            if (crntIndx == 5) force.setPosition(w / 2.0f - (force.getWidth()), 200);
            if (crntIndx == 6) force.setPosition(w / 2.0f + (force.getWidth()*0.2f), 200);
            if (crntIndx == 7) force.setPosition(w / 2.0f + ( force.getWidth()*1.5f), 200);

            if (crntIndx == 8) force.setPosition(w / 2.0f + ( force.getWidth()*1.1f), 310);
            if (crntIndx == 9) force.setPosition(w / 2.0f - (force.getWidth()*2.4f), 340);
            if (crntIndx == 10) force.setPosition(w / 2.0f - (force.getWidth()*0.9f), 330);
            if (crntIndx == 11) force.setPosition(w / 2.0f + (force.getWidth()*0.1f), 330);

            if (crntIndx == 12) force.setPosition(w / 2.0f - (force.getWidth()*2.9f), 340);
            if (crntIndx == 13) force.setPosition(w / 2.0f - (force.getWidth()*1.3f), 440);
            if (crntIndx == 14) force.setPosition(w / 2.0f - (force.getWidth()*0.4f), 445);
            if (crntIndx == 15) force.setPosition(w / 2.0f + (force.getWidth()*0.5f), 445);
            if (crntIndx == 16) force.setPosition(w / 2.0f + (force.getWidth()*1.6f), 455);


        }

        // Piece names are the target names without the leading S, in the same order before the
        // shuffle.
        String[] animalNameAll1 = new String[]{"17p", "18p", "19p", "22p", "20p", "23p", "24p", "26p", "27p", "28p", "29p", "31p", "32p", "33p", "34p", "35p", "36p"};

        // The list is backed by the array, so shuffling it shuffles the array too
        List<String> list = Arrays.asList(animalNameAll1);
        // The shuffled order is the order in which pieces are revealed, so each play presents them
        // differently.
        Collections.shuffle(list);
        this.animalNameAll = animalNameAll1;
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();
        // currentIndex is a field reused as the loop counter.
        for (currentIndex = 0; currentIndex < animalNameAll.length; currentIndex++)
        {
            final Animal animal = new Animal(animalNameAll[currentIndex]);


            animalRegion = atlas.findRegion(animalNameAll[currentIndex]);
            animalRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(animalRegion);
            animal.setWidth(animal.getWidth() / 1.3f);
            animal.setHeight(animal.getHeight() / 1.3f);

            animal.setOriginCenter();
            // Parked off-screen at (-500, 500) until its turn comes.
            animal.setPosition(-500,500);
            animalList.add(animal);
            // flaglist is still empty while building, so this runs on every pass but always puts
            // the first piece at (0, h/1.5), the spot where each revealed piece appears.
            if (flaglist.size() == 0)
                animalList.get(0).setPosition(0,h/1.5f);


            animal.setRectangleBoundary();
            animal.addListener(new InputListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {


                    // Locked pieces return false, so this listener gets no touchDragged or touchUp
                    // for that press.
                    if (!animal.dragable) return false;
                    // x and y are the press point in the piece's own coordinates, kept as the grip
                    // offset; originalX and originalY keep the press point in stage coordinates
                    // for the spring-back.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();


                    // Keeps the piece inside x 0..w and y 80..h, above the bottom bar; the same
                    // clamp follows every move and release.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w)
                        animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer)
                {
                    if (!animal.dragable)
                        return;
                    // Moving by the current local point minus the grip offset keeps the grabbed
                    // spot under the finger; e.g. gripped at local (30, 20), now at local (45,
                    // 18), it moves by (15, -2).
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    // Enlarged to 1.1 and brought in front of every other actor, hotspots
                    // included, while dragged.
                    animal.addAction(Actions.scaleTo(1.1f, 1.1f));
                    animal.toFront();

                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w)
                        animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button)
                {
                    overForce = false;
                    // Targets are tested in forceList order; the first matching target ends the
                    // handler, while overlapping only non-matching targets just sets overForce.
                    for (Force hitForce : forceList)
                    {
                        animal.addAction(Actions.scaleTo(1f, 1f));
                        if (animal.overlaps(hitForce, false))
                        {
                            overForce = true;

                            animal.addAction(Actions.scaleTo(1f, 1f));
                            animal.toFront();
                            // Only a target whose index equals the piece's counts as correct.
                            if (animal.getAnimalIndex() == hitForce.getForceIndex())
                            {
                                // Both origins are centered, so this puts the piece's center on
                                // the target's center; e.g. target x 300 with origin 60 and piece
                                // origin 50 give runX 310.
                                float runX = hitForce.getOriginX()  - animal.getOriginX() + hitForce.getX();
                                float runY = hitForce.getOriginY() - animal.getOriginY() + hitForce.getY();
                                // Locks the piece so later presses skip dragging; its sound
                                // listener still plays.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(runX, runY, 0.5f));
                                hitForce.addAnimal(animal);
                                flaglist.add(animal);
                                // After k placements the piece at index k is moved into view, so
                                // pieces appear one by one in shuffled order; there is no branch
                                // for 17, the final count.
                                if
                                (flaglist.size() == 1) animalList.get(1).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 2) animalList.get(2).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 3) animalList.get(3).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 4) animalList.get(4).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 5) animalList.get(5).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 6) animalList.get(6).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 7) animalList.get(7).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 8) animalList.get(8).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 9) animalList.get(9).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 10) animalList.get(10).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 11) animalList.get(11).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 12) animalList.get(12).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 13) animalList.get(13).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 14) animalList.get(14).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 15) animalList.get(15).setPosition(0,h/1.5f);
                                if
                                (flaglist.size() == 16) animalList.get(16).setPosition(0,h/1.5f);
                                // At 17 placements every piece is in place; the completion sound
                                // plays and update starts spawning bubbles.
                                if (flaglist.size() == animalNameAll.length)
                                    ovazii.play();
                                // Returning skips the spring-back and clamp below.
                                return;
                            }
                        }
                    }
                    // Dropped on a wrong target, the piece animates back to where it stood at the
                    // press, since the stage press point minus the grip offset is its corner then;
                    // dropped on empty ground, it stays where released.
                    if (overForce)
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                    // The clamp applies at once, before the 0.5 s move above has played.
                    if (animal.getX() < 0) animal.setX(0);
                    if (animal.getX() + animal.getWidth() > w)
                        animal.setX(w - animal.getWidth());
                    if (animal.getY() < 80) animal.setY(80);
                    if (animal.getY() + animal.getHeight() > h)
                        animal.setY(h - animal.getHeight());
                }
            });
            mainStage.addActor(animal);
        }
        soundList = new ArrayList<GoodActor>();
        // One hotspot per target, 17 in all.
        for (int sn = 0; sn < 17; sn++)
        {
            song = new GoodActor();
            // All hotspots share one image and are sized and placed by hand in fixed stage units
            // near a target's row; unlike the targets they do not follow w.
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            if (sn == 0 ){ song.setSize(210,100); song.setPosition(80,100);}
            if (sn == 1 ){ song.setSize(170,90); song.setPosition(330,100);}
            if (sn == 2 ){ song.setSize(220,90); song.setPosition(580,100);}
            if (sn == 3 ){ song.setSize(260,90); song.setPosition(880,100);}

            if (sn == 4 ){ song.setSize(350,120); song.setPosition(55+0,200);}
            if (sn == 5 ){ song.setSize(210,100); song.setPosition(410+0,200);}
            if (sn == 6 ){ song.setSize(220,100); song.setPosition(700,200);}
            if (sn == 7 ){ song.setSize(190,100); song.setPosition(980,200);}

            if (sn == 8 ){ song.setSize(300,110); song.setPosition(960,330);}
            if (sn == 9 ){ song.setSize(150,100); song.setPosition(330,340);}
            if (sn == 10){ song.setSize(190,100); song.setPosition(480,330);}
            if (sn == 11){ song.setSize(210,90); song.setPosition(700,330);}

            if (sn == 12){ song.setSize(220,80); song.setPosition(40,340);}
            if (sn == 13){ song.setSize(200,80); song.setPosition(370,440);}
            if (sn == 14){ song.setSize(160,100); song.setPosition(590,440);}
            if (sn == 15){ song.setSize(230,90); song.setPosition(760,445);}
            if (sn == 16){ song.setSize(220,70); song.setPosition(1000,445);}




            // Alpha 0 hides them but leaves them hit-testable, and being added after the targets
            // and pieces they take touches first within their rectangles unless a piece has been
            // brought to front.
            song.addAction(Actions.alpha(0f));
            soundList.add(song);
            mainStage.addActor(song);
        }
        for (GoodActor soun : soundList)
        {
            soun.addListener(new InputListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {

                    // Hotspot index maps to sound in forceNameAll order, which is why hotspot 3
                    // plays p22p and hotspot 4 plays p20p.
                    if (soun == soundList.get(0)) p17p.play(VOLUME);

                    if (soun == soundList.get(1)) p18p.play(VOLUME);

                    if (soun == soundList.get(2)) p19p.play(VOLUME);

                    if (soun == soundList.get(4)) p20p.play(VOLUME);
                    if (soun == soundList.get(3)) p22p.play(VOLUME);

                    if (soun == soundList.get(5)) p23p.play(VOLUME);

                    if (soun == soundList.get(6)) p24p.play(VOLUME);

                    if (soun == soundList.get(7)) p26p.play(VOLUME);
                    if (soun == soundList.get(8)) p27p.play(VOLUME);
                    if (soun == soundList.get(9)) p28p.play(VOLUME);
                    if (soun == soundList.get(10)) p29p.play(VOLUME);
                    if (soun == soundList.get(11)) p31p.play(VOLUME);
                    if (soun == soundList.get(12)) p32p.play(VOLUME);
                    if (soun == soundList.get(13)) p33p.play(VOLUME);
                    if (soun == soundList.get(14)) p34p.play(VOLUME);
                    if (soun == soundList.get(15)) p35p.play(VOLUME);
                    if (soun == soundList.get(16)) p36p.play(VOLUME);


                    return true;
                }
            });
        }
        for (final Animal animal : animalList)
        {
            // A second listener on each piece plays that piece's sound on every press, whether or
            // not it is still draggable.
            animal.addListener(new InputListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {


                    // Pieces are matched by name; each of the 17 names maps to one sound slot.
                    if (animal.getAnimalName() == "17p") p17p.play(VOLUME);
                    if (animal.getAnimalName() == "18p") p18p.play(VOLUME);
                    if (animal.getAnimalName() == "19p") p19p.play(VOLUME);

                    if (animal.getAnimalName() == "20p") p20p.play(VOLUME);
                    if (animal.getAnimalName() == "22p") p22p.play(VOLUME);
                    if (animal.getAnimalName() == "23p") p23p.play(VOLUME);

                    if (animal.getAnimalName() == "24p") p24p.play(VOLUME);

                    if (animal.getAnimalName() == "26p") p26p.play(VOLUME);
                    if (animal.getAnimalName() == "27p") p27p.play(VOLUME);
                    if (animal.getAnimalName() == "28p") p28p.play(VOLUME);
                    if (animal.getAnimalName() == "29p") p29p.play(VOLUME);
                    if (animal.getAnimalName() == "31p") p31p.play(VOLUME);
                    if (animal.getAnimalName() == "32p") p32p.play(VOLUME);
                    if (animal.getAnimalName() == "33p") p33p.play(VOLUME);
                    if (animal.getAnimalName() == "34p") p34p.play(VOLUME);
                    if (animal.getAnimalName() == "35p") p35p.play(VOLUME);
                    if (animal.getAnimalName() == "36p") p36p.play(VOLUME);


                    return true;
                }
            });
        }
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        // Holds every bubble spawned; update caps it at 21.
        baloonlist = new Array();


        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        // An 80-unit strip at the bottom, the band the drag clamp keeps pieces out of.
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);
        game.adsController.showAds(true);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        // Back and next sit side by side at the top right in fixed stage units.
        back.setPosition(1110, 630);

        back.addListener(new InputListener()
        {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // The button's own click handling, registered before this listener, toggles
                // checked first on a release over it, so the screen changes only when that release
                // left it checked.
                if (back.isChecked()) {

                    // Stopping the completion sound keeps it from carrying into the next screen.
                    ovazii.stop();

                    game.setScreen(new BabyPuzzleMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // Plays on every press, whether or not the release leads anywhere.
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

        next.addListener(new InputListener()
        {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {

                // Same checked test as the back button, but this one moves on to GameScreen9.
                if (next.isChecked()) {
                    ovazii.stop();

                    game.setScreen(new GameScreen9(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);


        camera = new OrthographicCamera();
        // Same world size as the stage viewport; updated each frame in update.
        camera.setToOrtho(false, h * viewWidth / viewHeight, h);
        spawnTimer = 0;
        spawnInterval = 0.7f;
    }

    @Override
    public void update(float delta) {

        // The BACK key, caught in show, stops the completion sound and returns to the menu.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }
        camera.update();

        // Bubbles spawn only after every piece is placed. Popped bubbles leave the stage but stay
        // in baloonlist, so the 21 cap limits total spawns, not bubbles on screen.
        if (flaglist.size() == animalNameAll.length && baloonlist.size < 21) {
            spawnTimer += delta;
            if (spawnTimer > spawnInterval) {
                // Subtracting the interval keeps leftover time: with 0.7, a timer of 0.75 spawns
                // one and keeps 0.05, so the average stays one bubble per 0.7 s.
                spawnTimer -= spawnInterval;

                final Bubble b = new Bubble(game);

                b.addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        // Tapping pops the bubble: it leaves the stage and the drop sound plays.
                        b.remove();
                        drop.play(VOLUME);

                        return true;
                    }
                });
                baloonlist.add(b);
                mainStage.addActor(b);
            }


            // Iterates a copy because remove changes the stage's actor array; any actor past the
            // right or top edge is removed, not only bubbles, and this runs only after completion.
            for (Actor b : new Array<>(mainStage.getActors())) {
                if (b.getX() > w || b.getY() > h) b.remove();
            }
        }
    }

    @Override
    public void dispose() {
        // Destroys the actors, empties the lists and disposes the stage; the atlas is the only
        // asset unloaded here.
        background.destroy();
        back.remove();
        for(Animal animal: animalList) {
            animal.destroy();
        }
        animalList.clear();
        for(Force force:forceList) {
            force.destroy();
        }
        forceList.clear();
        for(Animal flag:flaglist) {
            flag.destroy();
        }
        flaglist.clear();
        game.getAssetManager().unload("22slide/22atlas.atlas");
        baloonlist.clear();

        mainStage.dispose();
    }
}
