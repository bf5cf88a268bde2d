/*
 * Runs one level of a drag-and-drop puzzle: eleven animal pictures are dropped onto matching
 * semi-transparent outlines laid over a background, with invisible tap zones that play animal
 * sounds. show() builds the whole stage: outlines (Force), hotspots, animals with their drag
 * listeners, the bottom bar and the back and next buttons. Each successful drop appends the animal
 * to flaglist, and that list's size decides which animal is brought into the top-left corner next.
 * Once all eleven are placed, a completion sound plays and update() starts spawning tappable
 * balloons. dispose() tears the actors down and unloads the level atlas.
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

public class GameScreen12 extends BaseScreen {

    private final PuzzleBaby game;
    /**
     * Used as the loop counter while the animals are built in show(); after that loop it holds
     * animalNameAll.length.
     */
    int currentIndex;
    private ImageButton next,back;
    private Texture nextTexture,backTexture,backgroundTexture;
    private OrthographicCamera camera;
    private TextureAtlas atlas;
    private TextureRegion name,name2;
    /**
     * Each sound is fetched from the asset manager in show(), and the screen is ended by stopping
     * ovazii. Both monkey2 and monkey refer to the same monkey.ogg asset.
     */
    private Sound drop,whoosh,ovazii,orang2,panda,beaver3,monkey,tiger33,tapir,monkey2,owl,lemur,lynx,surik;
    private Sound click ;
    private String[] animalNameAll;
    private ArrayList<Animal> animalList;
    private GoodActor background , bottomBar,song;
    /**
     * Animals already snapped onto their outline, in drop order; its size drives the next-animal
     * queue and the all-done check.
     */
    private ArrayList<Animal> flaglist;
    /**
     * Outlines in the order of forceNameAll; the z-index code in touchUp addresses them by
     * position.
     */
    private ArrayList<Force> forceList;
    /**
     * Thirteen invisible tap zones that each play one animal sound.
     */
    private ArrayList<GoodActor> soundList;
    private Force force;
    /**
     * Seconds between balloon spawns, set to 0.7 at the end of show().
     */
    private float spawnInterval;
    /**
     * Time gathered toward the next balloon; only advanced once every animal is placed.
     */
    private float spawnTimer;
    /**
     * Every balloon spawned so far; entries stay even after a balloon is tapped away, so its size
     * caps the total number spawned.
     */
    private Array baloonlist;
    float VOLUME = 0.7f;
    /**
     * Set on each touchUp when the dropped animal touches any outline at all; used after the loop
     * to tell a wrong drop from a drop onto empty space.
     */
    boolean overForce;
    public GameScreen12(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        // The level atlas and background are queued and finishLoading() blocks until they are
        // ready, so the get() calls below succeed. The sounds and menu textures are not loaded
        // here; AssetManager.get throws if they were not loaded earlier.
        game.getAssetManager().load("12slide/12atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr12.jpg", Texture.class);
        game.getAssetManager().finishLoading();



        // Width is h scaled by the viewWidth/viewHeight ratio, so the world keeps that aspect
        // ratio at a height of h; the camera below uses the same size.
        mainStage = new Stage(new FitViewport(h*viewWidth/viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the Android back key from leaving the app, so update() can handle it
        // as a return to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);


        click = game.getAssetManager().get("sounds/click.ogg");

        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        tiger33 = game.getAssetManager().get("sounds/tiger.ogg");
        tapir = game.getAssetManager().get("sounds/tapir.ogg");
        monkey2 = game.getAssetManager().get("sounds/monkey.ogg");
        surik = game.getAssetManager().get("sounds/meercat.ogg");
        orang2 = game.getAssetManager().get("sounds/orungutun.ogg");
        panda = game.getAssetManager().get("sounds/panda.ogg");
        beaver3 = game.getAssetManager().get("sounds/beaver.ogg");
        lemur = game.getAssetManager().get("sounds/lemur.ogg");
        lynx = game.getAssetManager().get("sounds/lynx.ogg");
        monkey = game.getAssetManager().get("sounds/monkey.ogg");
        owl = game.getAssetManager().get("sounds/owl.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr12.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, h);
        // Raised by 80 so the background starts above the 80-unit bottom bar added later.
        background.setPosition(0,80);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("12slide/12atlas.atlas");

        // Region names pair with animalNameAll by position, so outline i is meant for animal i;
        // keep both arrays in the same order and length.
        String[] forceNameAll = {
                "Stiger33",
                "Stapir",
                "Sorang2",
                "Smonkey2",
                "Spanda",
                "Sbeaver3",
                "Slynx",
                "Slemur",
                "Smonkey",
                "Sowl4",
                "Ssurik",
        };

        forceList = new ArrayList<Force>();
        // Each outline is drawn at 70% opacity, and positions are picked per index from its own
        // width. For example index 2 with width 200 and w 1280 gives x = 640 - 420 = 220.
        for (int i = 0; i < forceNameAll.length;i++){
            force = new Force(forceNameAll[i]);
            name = atlas.findRegion(forceNameAll[i]);
            name.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            force.setTexture(name);
            force.setOriginCenter();
            // The rectangle boundary is what animal.overlaps() tests against in touchUp.
            force.setRectangleBoundary();
            force.addAction(Actions.alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);

            if (i == 0) {
                force.setPosition
                        (w / 2 - force.getWidth()/2, 150);
            }
            if (i == 1) {
                force.setPosition
                        (w / 2 - force.getWidth(), 130);
            }
            if (i == 2) {
                force.setPosition
                        (w / 2 - force.getWidth()*2.1f, 130);
            }
            if (i == 3) {
                force.setPosition
                        (w / 2 - force.getWidth()*2.6f, 110);
            }
            if (i == 4) {
                force.setPosition
                        (w / 2 + force.getWidth()/10, 130);
            }
            if (i == 5) {
                force.setPosition
                        (w / 2 + force.getWidth()/2.5f, 120);
            }
            if (i == 6) {
                force.setPosition
                        (w / 2 + force.getWidth()*1.4f, 130);
            }
            if (i == 7) {
                force.setPosition
                        (w / 2 + force.getWidth()*2.6f, 280);
            }
            if (i == 8) {
                force.setPosition
                        (w / 2 - force.getWidth()*2.0f, 360);
            }
            if (i == 9) {
                force.setPosition
                        (w / 2 - force.getWidth()*2.0f, 130);
            }
            if (i == 10) {
                force.setPosition
                        (w / 2 - force.getWidth()/2, 130);
            }


        }
        soundList = new ArrayList<GoodActor>();
        // The zone size and position are fixed per index in world units and do not follow w. Alpha
        // 0 hides each zone, but it can still receive touches.
        for (int i = 0; i < 13;i++){
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            if (i == 0) {
                song.setSize(170,160);
                song.setPosition(570,330);}
            if (i == 1) {song.setSize(240,110);
                song.setPosition(370,260);}
            if (i == 2) {song.setSize(140,120);
                song.setPosition(180,270);}
            if (i == 3) {song.setSize(120,190);
                song.setPosition(260,110);}
            if (i == 4) {song.setSize(190,190);
                song.setPosition(780,360);}
            if (i == 5) {song.setSize(130,240);
                song.setPosition(750,120);}
            if (i == 6) {song.setSize(210,140);
                song.setPosition(920,140);}
            if (i == 7) {song.setSize(100,200);
                song.setPosition(1000,290);}
            if (i == 8) {song.setSize(150,130);
                song.setPosition(350,370);}
            if (i == 9) {song.setSize(100,130);
                song.setPosition(420,130);}
            if (i == 10) {song.setSize(90,180);
                song.setPosition(640,120);}
            if (i == 11) {song.setSize(100,100);
                song.setPosition(920,230);}
            if (i == 12) {song.setSize(110,130);
                song.setPosition(520,140);}

            song.addAction(Actions.alpha(0));
            soundList.add(song);
            mainStage.addActor(song);
        }
        animalNameAll = new String[]{
                "tiger33",
                "tapir",
                "orang2",
                "monkey2",
                "panda",
                "beaver3",
                "lynx",
                "lemur",
                "monkey",
                "owl4",
                "surik",
        };
        flaglist = new ArrayList<Animal>();

        animalList = new ArrayList<Animal>();

        // Each animal starts off-screen at (-500,500) and is placed at the top-left only when its
        // turn comes.
        for ( currentIndex = 0; currentIndex < animalNameAll.length; currentIndex++) {
            final Animal animal = new Animal(animalNameAll[currentIndex]);

            name2 = atlas.findRegion(animalNameAll[currentIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth());
            animal.setHeight(animal.getHeight());
            // Animals start at 60% scale. For index 3 and indices 5 and up, a second instant scale
            // action to 1 is added after this one, and the later action decides, so those start
            // full-size.
            animal.addAction(Actions.scaleTo(0.6f,0.6f));
            animal.setOriginCenter();
            animal.setPosition(-500,500);
            animalList.add(animal);



            if (currentIndex == 3  || currentIndex > 4) {
                animal.addAction(Actions.scaleTo(1, 1));
            }
            // the first animal starts in the top-left corner
            if (flaglist.size() == 0){
                animalList.get(0).setPosition(0,h-animalList.get(0).getHeight());
            }
            animal.setRectangleBoundary();
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Placed animals have dragable set to false; returning false here means this
                    // listener gets no drag or touchUp for them.
                    if(!animal.dragable) return false;
                    // The local touch point and the stage touch point are stored so a wrong drop
                    // in touchUp can send the animal back to where it was at press time.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();
                    // Clamps keep the animal inside x from 0 to w and y from 80 to h, so it stays
                    // above the bottom bar; the same clamp repeats after dragging and on release.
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

                    if(!animal.dragable) return;
                    // x and y are local to the animal, so the move is the finger's shift from the
                    // grab point. Grabbed at local (30,40) and now at (45,38), the animal moves by
                    // (15,-2).
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    animal.addAction(Actions.scaleTo(1,1));
                    // toFront keeps the dragged animal drawn above the other actors while it
                    // moves.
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

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    overForce = false;
                    for (Force force : forceList) {
                        // Every outline is checked; the first one that both overlaps and has a
                        // matching index takes the animal, and the return below ends the handler.
                        if (animal.overlaps(force,false)) {
                            overForce = true;
                            animal.toFront();
                            animal.addAction(Actions.scaleTo(1,1));
                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                // Both origins are centers from setOriginCenter(), so this lines
                                // the centers up. An outline at x 300 with origin 60 and an animal
                                // with origin 50 gives newX = 310.
                                float newX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float newY = force.getOriginY() - animal.getOriginY() + force.getY();
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(newX,newY,0.5f));
                                // The animal is registered with the outline and counted as placed
                                // before the queue check below reads the new count.
                                force.addAnimal(animal);
                                flaglist.add(animal);
                                // bring the next animal to the top-left corner
                          if (flaglist.size() == 1) {
                                    animalList.get(1).setPosition(0,h-animalList.get(1).getHeight());
                                }
                                if (flaglist.size() == 2) {
                                    animalList.get(2).setPosition(0,h-animalList.get(2).getHeight());
                                }
                                if (flaglist.size() == 3) {
                                    animalList.get(3).setPosition(0,h-animalList.get(3).getHeight());
                                }
                                if (flaglist.size() == 4) {
                                    animalList.get(4).setPosition(0,h-animalList.get(4).getHeight());
                                }
                                if (flaglist.size() == 5) {
                                    animalList.get(5).setPosition(0,h-animalList.get(5).getHeight());
                                }
                                if (flaglist.size() == 6) {
                                   animalList.get(6).setPosition(0,h-animalList.get(6).getHeight());
                                }
                                if (flaglist.size() == 7) {
                                   animalList.get(7).setPosition(0,h-animalList.get(7).getHeight());
                                }
                                if (flaglist.size() == 8) {
                                    animalList.get(8).setPosition(0,h-animalList.get(8).getHeight());
                                }
                                if (flaglist.size() == 9) {
                                   animalList.get(9).setPosition(0,h-animalList.get(9).getHeight());
                                }
                                if (flaglist.size() == 10) {
                                   animalList.get(10).setPosition(0,h-animalList.get(10).getHeight());
                                }


                                // A z-index past the child count moves an actor to the end of the
                                // stage's list, so these calls amount to a fixed sequence of moves
                                // to the top. Because the thirteen hotspots are set last, they end
                                // up above the outlines and animals, both for drawing and for hit
                                // tests.
                                forceList.get(0).setZIndex(50);
                               animalList.get(0).setZIndex(55);
                                forceList.get(1).setZIndex(80);
                               animalList.get(1).setZIndex(85);
                                forceList.get(2).setZIndex(290);
                               animalList.get(2).setZIndex(95);
                                forceList.get(3).setZIndex(100);
                               animalList.get(3).setZIndex(205);
                                forceList.get(4).setZIndex(150);
                               animalList.get(4).setZIndex(155);
                                forceList.get(5).setZIndex(50);
                               animalList.get(5).setZIndex(55);
                                forceList.get(6).setZIndex(210);
                               animalList.get(6).setZIndex(210);
                                forceList.get(7).setZIndex(180);
                               animalList.get(7).setZIndex(185);
                                forceList.get(8).setZIndex(200);
                               animalList.get(8).setZIndex(205);
                                forceList.get(9).setZIndex(200);
                               animalList.get(9).setZIndex(205);
                                forceList.get(10).setZIndex(200);
                               animalList.get(10).setZIndex(205);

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

                                // All eleven animals are placed; this same condition also starts
                                // the balloon spawning in update().
                                if  (flaglist.size() == animalNameAll.length){
                                    ovazii.play();}

                                // Returning here skips the bounce-back and the clamp, so the
                                // moveTo toward the outline runs untouched.
                                return;

                            }
                        }
                    }
                    if (overForce) {
                        // A drop onto a wrong outline slides the animal back to where it stood at
                        // press time: stage press point (400,500) with local offset (30,40)
                        // returns it to (370,460).
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX,animal.originalY - animal.offsetY, 0.5f));
                        animal.addAction(Actions.scaleTo(0.6f,0.6f));
                        // These indices are the ones that start at full size, so this brings their
                        // scale back to 1. If the dropped animal is one of them, the 0.6 scale
                        // just added is overridden.
                        animalList.get(3).addAction(Actions.scaleTo(1,1));
                        animalList.get(5).addAction(Actions.scaleTo(1,1));
                        animalList.get(6).addAction(Actions.scaleTo(1,1));
                        animalList.get(7).addAction(Actions.scaleTo(1,1));
                        animalList.get(8).addAction(Actions.scaleTo(1,1));
                        animalList.get(9).addAction(Actions.scaleTo(1,1));
                        animalList.get(10).addAction(Actions.scaleTo(1,1));
                    }

                    // A drop onto no outline leaves the animal where it was released, kept within
                    // the play area.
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
        // Zones are matched by their position in soundList. Zones 11 and 12 reuse the lynx and
        // tapir sounds.
        for (final GoodActor soun : soundList) {
            soun.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (soun == soundList.get(0)) tiger33.play(VOLUME);
                    if (soun == soundList.get(1)) tapir.play(VOLUME);
                    if (soun == soundList.get(2)) orang2.play(VOLUME);
                    if (soun == soundList.get(3)) monkey2.play(VOLUME);
                    if (soun == soundList.get(4)) panda.play(VOLUME);
                    if (soun == soundList.get(5)) beaver3.play(VOLUME);
                    if (soun == soundList.get(6)) lynx.play(VOLUME);
                    if (soun == soundList.get(7)) lemur.play(VOLUME);
                    if (soun == soundList.get(8)) monkey.play(VOLUME);
                    if (soun == soundList.get(9)) owl.play(VOLUME);
                    if (soun == soundList.get(10)) surik.play(VOLUME);
                    if (soun == soundList.get(11)) lynx.play(VOLUME);
                    if (soun == soundList.get(12)) tapir.play(VOLUME);
                    return true;
                }
            });
        }
        // This is a second listener on each animal, so a tap plays its sound whether or not it can
        // still be dragged. The sound is picked by comparing the name with the same literals used
        // in animalNameAll.
        for (final Animal animal: animalList) {
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (animal.getAnimalName() == "tiger33") tiger33.play(VOLUME);
                    if (animal.getAnimalName() == "tapir") tapir.play(VOLUME);
                    if (animal.getAnimalName() == "orang2") orang2.play(VOLUME);
                    if (animal.getAnimalName() == "monkey2") monkey2.play(VOLUME);
                    if (animal.getAnimalName() == "panda") panda.play(VOLUME);
                    if (animal.getAnimalName() == "beaver3") beaver3.play(VOLUME);
                    if (animal.getAnimalName() == "lynx") lynx.play(VOLUME);
                    if (animal.getAnimalName() == "lemur") lemur.play(VOLUME);
                    if (animal.getAnimalName() == "monkey") monkey.play(VOLUME);
                    if (animal.getAnimalName() == "owl4") owl.play(VOLUME);
                    if (animal.getAnimalName() == "surik") surik.play(VOLUME);
                    return true;
                }
            });
        }

        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        baloonlist =new Array();
        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);
        // Shows ads through the game's ads controller while this screen is open.
        game.adsController.showAds(true);

        backTexture = game.getAssetManager().get("menu/back1.png");backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80,80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The screen changes only when the button reports itself checked after the
                // release. The touchDown below plays the click sound on every press.
                if (back.isChecked()) {
                    // ovazii is stopped so the completion sound does not carry over into the next
                    // screen.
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

        nextTexture = game.getAssetManager().get("menu/nextround.png");nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80,80);
        next.setPosition(1190, 630);
        next.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (next.isChecked()){
                    ovazii.stop();
                    // Moves on to the following level.
                    game.setScreen(new GameScreen13(game));}
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);

                return true;
            }
        });
        mainStage.addActor(next);


        camera = new OrthographicCamera();
        // Uses the same world size as the stage's FitViewport. It is updated each frame, but the
        // stage draws through its own viewport camera.
        camera.setToOrtho(false, h*viewWidth/viewHeight, h);
        // The balloon timer starts at zero with a 0.7-second interval; neither matters until every
        // animal is placed.
        spawnTimer = 0;
        spawnInterval = 0.7f;

    }

    @Override
    public void update(float deltaTime) {
        // Works because show() set the back key to be caught.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));   }
        camera.update();


        // once every animal is placed, spawn balloons
        if (flaglist.size() == animalNameAll.length && baloonlist.size < 21) {

            spawnTimer += deltaTime;
            if (spawnTimer > spawnInterval) {
                // Subtracting instead of resetting keeps the extra time: a timer of 0.65 plus a
                // delta of 0.1 gives 0.75, which spawns one balloon and leaves 0.05.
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

            // The loop runs over a copy because remove() changes the stage's own actor list. Any
            // actor whose x is past w or whose y is past h is removed, not only balloons. This
            // only runs during the balloon phase.
            for (Actor actor : new Array<>(mainStage.getActors())
                    ) {
                if (actor.getX() > w || actor.getY() > h) {
                    actor.remove();
                }
            }
        }
        }

    @Override
    public void dispose() {
        // Actors are destroyed through copies of each list so that removing items from the
        // originals does not break the loops.
        background.destroy();
        back.remove();
        for (Animal animal : new ArrayList<>(animalList)) {
            animal.destroy();
            animalList.remove(animal);
             }
        for (Force force : new ArrayList<>(forceList)) {
            force.destroy();
            forceList.remove(force);
           }
        for (Animal animal : new ArrayList<>(flaglist)) {
            animal.destroy();
            flaglist.remove(animal);

        }

        for (GoodActor actor : new ArrayList<>(soundList)) {
            actor.destroy();
            soundList.remove(actor);

        }
        // The first loop has already emptied soundList, so this pass finds nothing to do.
        for (GoodActor actor : new ArrayList<>(soundList)) {
            actor.destroy();
            soundList.remove(actor);

        }

        // Only the level atlas is unloaded; the background, sounds and menu assets stay loaded in
        // the asset manager.
        game.getAssetManager().unload("12slide/12atlas.atlas");
        baloonlist.clear();
        // Disposing the stage is done last, after the actors have been destroyed above.
        mainStage.dispose();
    }
}
