/*
 * Builds a feeding scene in which fish are dragged one at a time onto hidden targets at a bear and
 * a raccoon. A correct drop plays an eating animation and sends the next fish swimming in. show()
 * loads and fetches every asset, then lays out the background, waterfall, penek, the animated bear
 * and raccoon, fourteen hidden targets, seven fish, two hidden sound hotspots, the bottom bar and
 * the navigation buttons. flaglist is shared between the drop listener and update(): its size
 * picks which fish is released next, and once it reaches seven, update() starts spawning balloons.
 * dispose() destroys the actors and the stage and unloads the fish sounds and the three atlases.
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

public class GameScreen27 extends BaseScreen {
    private final PuzzleBaby game;
    private GoodActor background;
    private AnimatedActor waterfall;
    private Texture backgroundTexture;
    int animalIndex;
    private TextureRegion name2;
    private TextureRegion bearname;
    private TextureRegion raccoonname;
    private ImageButton back;
    private ArrayList<Animal> animalList;
    /**
     * Fish that have been fed, in the order they were fed. Its size drives both the release of the
     * next fish and the balloon phase.
     */
    private ArrayList<Animal> flaglist;
    private String[] animalNameAll;
    /**
     * Holds all fourteen drop targets, the seven at the bear first and then the seven at the
     * raccoon. touchUp tests each dropped fish against every entry.
     */
    private ArrayList<Force> forceList;
    private ImageButton next;
    private Force penek;
    private ArrayList<GoodActor> soundList;
    private GoodActor song;
    private TextureAtlas atlas, atlas1, atlas3;
    private Sound drop;
    /**
     * Raw Array of spawned balloons. Nothing removes entries before dispose(), so its size counts
     * every balloon spawned and caps the total at 21.
     */
    private Array baloonlist;
    private GoodActor bottomBar;
    private Sound eatingsound;
    private AnimatedActor bear1, raccoon1;

    private Animation animation0, animraccoon, animbear;
    private TextureRegion[] frames0, frraccoon, frbear;
    private Array<TextureRegion> framesArray0, fraraccoon, frabear;
    private Force bearforce, raccoonforce;

    private Sound click, ovazii, motherbearsound;

    /**
     * Reset on each touchUp and set once the dropped fish touches any target.
     */
    boolean overForce;
    private Action eating;
    private Action swim;


    /**
     * Seconds between balloon spawns, set to 0.5 at the end of show().
     */
    private float spawnInterval;
    private float spawnTimer;
    private Texture nextTexture, backTexture;
    private OrthographicCamera camera;
    private Sound catfish, dorado, herring, mackerel, pike, tuna, salmon;
    private Sound whoosh2;
    private Sound motherbearvoice;
    private Sound raccoonsound;
    private Sound raccoonvoice;
    float VOLUME = 0.7f;

    public GameScreen27(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        game.getAssetManager().load("27slide/animalfish.atlas", TextureAtlas.class);
        game.getAssetManager().load("27slide/fishatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("27slide/waterfall.atlas", TextureAtlas.class);

        game.getAssetManager().load("27slide/penek.png", Texture.class);
        game.getAssetManager().load("background/backgr26.jpg", Texture.class);

        game.getAssetManager().load("sounds/bearvoice2.ogg", Sound.class);
        game.getAssetManager().load("sounds/bear.ogg", Sound.class);
        game.getAssetManager().load("sounds/raccoonvoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/salmon.ogg", Sound.class);
        game.getAssetManager().load("sounds/catfish.ogg", Sound.class);
        game.getAssetManager().load("sounds/dorado.ogg", Sound.class);
        game.getAssetManager().load("sounds/mackerel.ogg", Sound.class);
        game.getAssetManager().load("sounds/herring.ogg", Sound.class);
        game.getAssetManager().load("sounds/pike.ogg", Sound.class);
        game.getAssetManager().load("sounds/tuna.ogg", Sound.class);

        // Blocks until every queued asset is ready. The get() calls below throw for any path not
        // loaded, so click, ovazii, whoosh2, eating, racoon, balloon1 and the menu images must
        // already be in the manager from elsewhere.
        game.getAssetManager().finishLoading();

        // The viewport width is h scaled by viewWidth/viewHeight, so the stage keeps that aspect
        // ratio at height h.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK stops the platform from handling the key itself, which lets update() stop
        // this screen's sounds and return to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        whoosh2 = game.getAssetManager().get("sounds/whoosh2.ogg");
        eatingsound = game.getAssetManager().get("sounds/eating.ogg");
        motherbearsound = game.getAssetManager().get("sounds/bearvoice2.ogg");
        motherbearvoice = game.getAssetManager().get("sounds/bear.ogg");
        raccoonsound = game.getAssetManager().get("sounds/racoon.ogg");
        raccoonvoice = game.getAssetManager().get("sounds/raccoonvoice.ogg");
        salmon = game.getAssetManager().get("sounds/salmon.ogg");
        catfish = game.getAssetManager().get("sounds/catfish.ogg");
        dorado = game.getAssetManager().get("sounds/dorado.ogg");
        mackerel = game.getAssetManager().get("sounds/mackerel.ogg");
        herring = game.getAssetManager().get("sounds/herring.ogg");
        pike = game.getAssetManager().get("sounds/pike.ogg");
        tuna = game.getAssetManager().get("sounds/tuna.ogg");


        //background
        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr26.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);

        // The background starts at y=80 so it sits directly above the 80-high bottom bar added
        // later.
        background.setSize(w, 640);
        background.setPosition(0, 80);
        mainStage.addActor(background);


        //fish
        atlas3 = game.getAssetManager().get("27slide/fishatlas.atlas");
        animalNameAll = new String[]{"salmon", "channelcatfish", "dorado", "mackerel", "herring", "pike", "tuna"};


        waterfall = new AnimatedActor();
        atlas = game.getAssetManager().get("27slide/waterfall.atlas");
        String atlas0[] = {"fall1", "fall2", "fall3"};

        frames0 = new TextureRegion[3];
        // Each frame name is looked up in the waterfall atlas, and its texture gets linear
        // filtering so it scales smoothly.
        for (int i = 0; atlas0.length > i; i++) {
            frames0[i] = atlas.findRegion(atlas0[i]);
            frames0[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        framesArray0 = new Array<>(frames0);
        // At 0.4 s per frame, the three frames loop every 1.2 s.
        animation0 = new Animation<>(0.4f, framesArray0, Animation.PlayMode.LOOP);
        waterfall.setAnimation(animation0);
        waterfall.setOriginCenter();
        waterfall.setRectangleBoundary();
        // Height is cut to about 91 % of the animation size while the width is kept.
        waterfall.setSize(waterfall.getWidth(), waterfall.getHeight() / 1.1f);
        // Shifted left of centre by 85 % of its own width, so most of the waterfall lies in the
        // left half.
        waterfall.setPosition(w / 2f - waterfall.getWidth() * 0.85f, 100);
        mainStage.addActor(waterfall);

        penek = new Force("27slide/penek.png");
        penek.setTexture((Texture) game.getAssetManager().get("27slide/penek.png"));
        penek.setRectangleBoundary();
        // Widened by 60 % while the height is kept, then centred horizontally on the bottom bar's
        // top edge.
        penek.setSize(penek.getWidth() * 1.6f, penek.getHeight());
        penek.setPosition(w / 2f - penek.getWidth() * 0.5f, 80f);
        mainStage.addActor(penek);

        bear1 = new AnimatedActor();
        atlas1 = game.getAssetManager().get("27slide/animalfish.atlas");
        // Frame names for the bear come from the same atlas as the raccoon frames,
        // animalfish.atlas.
        String atlas2[] = {"bea2", "bea1"};


        frbear = new TextureRegion[2];
        for (int i = 0; atlas2.length > i; i++) {
            frbear[i] = atlas1.findRegion(atlas2[i]);
            frbear[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        }
        frabear = new Array<>(frbear);
        animbear = new Animation<>(0.4f, frabear, Animation.PlayMode.LOOP);
        bear1.setAnimation(animbear);

        bear1.setOriginCenter();
        bear1.setSize(bear1.getWidth() / 1.2f, bear1.getHeight() / 1.2f);
        bear1.setRectangleBoundary();
        // The bear sits just right of centre. Its scaled width is also used below to place the
        // bear's targets.
        bear1.setPosition(w / 2f + bear1.getWidth() * 0.1f, 130);
        mainStage.addActor(bear1);

        raccoon1 = new AnimatedActor();

        String atlas4[] = {"eno1", "eno2", "eno3"};


        frraccoon = new TextureRegion[3];
        for (int i = 0; atlas4.length > i; i++) {
            frraccoon[i] = atlas1.findRegion(atlas4[i]);
            frraccoon[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        }
        fraraccoon = new Array<>(frraccoon);
        animraccoon = new Animation<>(0.4f, fraraccoon, Animation.PlayMode.LOOP);
        raccoon1.setAnimation(animraccoon);

        raccoon1.setOriginCenter();
        raccoon1.setSize(raccoon1.getWidth() / 1.2f, raccoon1.getHeight() / 1.2f);
        raccoon1.setRectangleBoundary();
        // The raccoon is one of its own widths right of centre and lower than the bear, so it
        // stands beside it.
        raccoon1.setPosition(w / 2f + raccoon1.getWidth(), 110);
        mainStage.addActor(raccoon1);


        String[] wFishName = new String[]{"salmon", "channelcatfish", "dorado", "mackerel", "herring", "pike", "tuna"};
        forceList = new ArrayList<>();
        // Seven targets, one per fish name, all stacked at one spot above the bear. They are made
        // fully transparent, but they stay on the stage, so overlaps() in touchUp still finds
        // them.
        for (int i = 0; wFishName.length > i; i++) {

            bearforce = new Force(wFishName[i]);
            bearname = atlas3.findRegion(wFishName[i]);
            // The region is cast to AtlasRegion, which is what TextureAtlas.findRegion returns.
            bearforce.setTexture((TextureAtlas.AtlasRegion) bearname);
            // The fish image is shrunk to a third of its size, so the hit area is smaller than the
            // fish itself.
            bearforce.setWidth(bearforce.getWidth() / 3);
            bearforce.setHeight(bearforce.getHeight() / 3);
            bearforce.setOriginCenter();
            bearforce.setRectangleBoundary();
            bearforce.addAction(Actions.alpha(0f));
            forceList.add(bearforce);
            mainStage.addActor(bearforce);
            bearforce.setPosition(w / 2f + bear1.getWidth() * 0.15f, 260);
        }

        // A second set of seven targets at the raccoon, so each fish name appears twice in
        // forceList, once at each animal.
        for (int i = 0; wFishName.length > i; i++) {

            raccoonforce = new Force(wFishName[i]);
            raccoonname = atlas3.findRegion(wFishName[i]);
            raccoonforce.setTexture((TextureAtlas.AtlasRegion) raccoonname);
            raccoonforce.setWidth(raccoonforce.getWidth() / 3);
            raccoonforce.setHeight(raccoonforce.getHeight() / 3);
            raccoonforce.setOriginCenter();
            raccoonforce.setRectangleBoundary();
            raccoonforce.addAction(Actions.alpha(0f));
            forceList.add(raccoonforce);
            mainStage.addActor(raccoonforce);
            raccoonforce.setPosition(w / 2f + raccoon1.getWidth() * 1.1f, 170);
        }

        flaglist = new ArrayList<>();
        animalList = new ArrayList<>();

        // The field animalIndex serves as the loop counter, so it holds 7 after show() ends.
        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {
            final Animal animal = new Animal(animalNameAll[animalIndex]);
            name2 = atlas3.findRegion(animalNameAll[animalIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth() / 1.2f);
            animal.setHeight(animal.getHeight() / 1.2f);
            animal.setOriginCenter();
            // Every fish starts off-screen at (-500, 500) until its turn comes.
            animal.setPosition(-500, 500);
            animalList.add(animal);
            animal.setRectangleBoundary();

            // flaglist is still empty during this loop, so this holds on every pass and keeps
            // placing the first fish, salmon, at (w/2.5, 120). The others stay off-screen.
            if (flaglist.size() == 0) {
                animalList.get(0).setPosition(w / 2.5f, 120);
            }


            animal.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false for a fish that is already fed means this listener gets no
                    // drag or touchUp events for it.
                    if (!animal.dragable) {
                        return false;
                    }
                    // The local grab point and the stage touch point are both stored. touchDragged
                    // uses the offset to keep the same spot under the finger, and a wrong drop
                    // uses both to return the fish.
                    animal.offsetX = x;
                    animal.offsetY = y;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();
                    // These clamps keep the fish inside x 0..w-width and y 80..h-height, which
                    // keeps it above the bottom bar and on screen.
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
                    if (!animal.dragable) {
                        return;
                    }
                    // x and y are in the fish's own coordinates, so moving by their difference
                    // from the grab point keeps that point under the finger.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    // Brings the dragged fish in front of the animals and targets.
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


                    boolean overlaps;
                    // Every target is tested, including the transparent ones, and the first
                    // matching target ends the loop through break.
                    for (final Force force : forceList) {
                        overlaps = animal.overlaps(force, false);
                        if (overlaps) {
                            overForce = true;
                            animal.toFront();
                            // A fish counts as fed only when its index equals the target's index.
                            // Overlapping a target with another index counts as a wrong drop.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                // Gives the position that puts the fish's origin on the target's
                                // origin. With target at (700,260) and origin (40,30), and fish
                                // origin (60,45), the target point is (680,245).
                                float targetX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float targetY = force.getOriginY() - animal.getOriginY() + force.getY();
                                // The fish is locked at once so it cannot be picked up again while
                                // it animates.
                                animal.dragable = false;

                                eatingsound.play(0.2f);
                                animal.addAction(Actions.moveTo(targetX, targetY, 0.5f));

                                // The fish shrinks to 0.5 and then to 0.3, fades out and removes
                                // itself from the stage after 0.65 s, while the 0.5 s move to the
                                // target runs alongside.
                                eating = Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 0.3f),
                                        Actions.scaleTo(0.3f, 0.3f, 0.25f),
                                        Actions.fadeOut(0.1f), Actions.removeActor());


                                // A new swim sequence is built on each match, so each released
                                // fish gets its own action: up to (250,340) in 1.1 s, then down to
                                // the feeding spot (w/2.5,120) in 0.7 s.
                                swim = Actions.sequence(Actions.moveTo(250, 340, 1.1f), Actions.moveTo(w / 2.5f, 120, 0.7f));


                                animal.addAction(eating);

                                // Hands the fish to the target, and flaglist then records it as
                                // fed.
                                force.addAnimal(animal);
                                flaglist.add(animal);

                                // After the nth fish is fed, fish n is released from (w/4, 90) for
                                // the first three and from (w/4, 110) for the later ones. For
                                // example, the first match releases animalList[1], the channel
                                // catfish.
                                if (flaglist.size() == 1) {
                                    animalList.get(1).setPosition(w / 4f, 90);
                                    animalList.get(1).addAction(swim);

                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 2) {
                                    animalList.get(2).setPosition(w / 4f, 90);
                                    animalList.get(2).addAction(swim);

                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 3) {
                                    animalList.get(3).setPosition(w / 4f, 90);
                                    animalList.get(3).addAction(swim);

                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 4) {
                                    animalList.get(4).setPosition(w / 4f, 110);
                                    animalList.get(4).addAction(swim);

                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 5) {
                                    animalList.get(5).setPosition(w / 4f, 110);
                                    animalList.get(5).addAction(swim);

                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 6) {
                                    animalList.get(6).setPosition(w / 4f, 110);
                                    animalList.get(6).addAction(swim);

                                    whoosh2.play(VOLUME);
                                }
                                // Only after all seven fish are fed does ovazii play. Reaching
                                // this size also starts balloon spawning in update().
                                if (flaglist.size() == animalNameAll.length)
                                    ovazii.play();

                                // Stops after the first matching target, so a fish is fed only
                                // once per drop.
                                break;
                            } else if (overForce) {

                                // Stage touch point minus the local grab offset gives the fish's
                                // position at touch-down. A touch at (400,300) with offset (30,20)
                                // returns it to (370,280) over 0.5 s.
                                animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                            }
                            // The clamps reapply on each overlapped target, even while a return
                            // move is still queued.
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
                    }
                }

            });

            mainStage.addActor(animal);
        }

        //text and sounds
        soundList = new ArrayList<>();
        // Two hotspots share the sou.png texture. The first covers the bear's area and the second
        // the raccoon's.
        for (int i = 0; i < 2; i++) {
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            if (i == 0) {
                song.setSize(220, 210);
                song.setPosition(670, 250);
            }
            if (i == 1) {
                song.setSize(250, 180);
                song.setPosition(890, 140);
            }

            // Set fully transparent, yet still touchable, so they work as hidden buttons.
            song.addAction(Actions.alpha(0f));
            soundList.add(song);
            mainStage.addActor(song);
        }

        for (final GoodActor sound : soundList) {
            sound.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The hotspot is found by identity in soundList: index 0 plays both bear
                    // sounds and index 1 plays both raccoon sounds.
                    if (sound == soundList.get(0)) {
                        motherbearsound.play(VOLUME);
                        motherbearvoice.play(VOLUME);
                    }
                    if (sound == soundList.get(1)) {
                        raccoonvoice.play(VOLUME);
                        raccoonsound.play(VOLUME);
                    }

                    return true;
                }
            });
        }

        // A second touch listener on each fish plays its name sound. It is separate from the drag
        // listener and does not check dragable, so it also fires for a fed fish that is still on
        // the stage.
        for (final Animal listedAnimal : animalList) {
            listedAnimal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // A fish's position in animalList picks its sound, and the order follows
                    // animalNameAll.
                    if (listedAnimal == animalList.get(0)) {
                        salmon.play(VOLUME);
                    }
                    if (listedAnimal == animalList.get(1)) {
                        catfish.play(VOLUME);
                    }
                    if (listedAnimal == animalList.get(2)) {
                        dorado.play(VOLUME);
                    }
                    if (listedAnimal == animalList.get(3)) {
                        mackerel.play(VOLUME);
                    }
                    if (listedAnimal == animalList.get(4)) {
                        herring.play(VOLUME);
                    }
                    if (listedAnimal == animalList.get(5)) {
                        pike.play(VOLUME);
                    }
                    if (listedAnimal == animalList.get(6)) {
                        tuna.play(VOLUME);
                    }
                    return true;
                }
            });
        }
        //sounds
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        //balloons

        baloonlist = new Array();
        //bottom bar
        bottomBar = new GoodActor();
        // The bar is 80 high at the bottom, which matches the y=80 floor the drag clamps use.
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
                // The screen switches only if the button reports checked when the touch is
                // released. Before leaving, each looping voice or effect of this screen is
                // stopped.
                if (back.isChecked()) {

                    eatingsound.stop();
                    motherbearsound.stop();
                    raccoonvoice.stop();
                    raccoonsound.stop();
                    motherbearvoice.stop();
                    ovazii.stop();
                    whoosh2.stop();

                    // A new menu screen is built on every exit.
                    game.setScreen(new BabyFeedingMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The click plays on touch-down, before the checked state is tested on release.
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
        // Works like back but opens GameScreen26 and stops only ovazii.
        next.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (next.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new GameScreen26(game));

                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);

        //add camera
        camera = new OrthographicCamera();
        // The camera covers the same width and height as the stage viewport, with y pointing up.
        camera.setToOrtho(false, (h * viewWidth / viewHeight), h);

        spawnTimer = 0;
        spawnInterval = .5f;
    }

    @Override
    public void update(float delta) {
        // The Android back key does the same as the back button: it stops this screen's sounds and
        // returns to the menu.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {

            eatingsound.stop();
            motherbearsound.stop();
            raccoonvoice.stop();
            raccoonsound.stop();
            motherbearvoice.stop();
            ovazii.stop();
            whoosh2.stop();
            game.setScreen(new BabyFeedingMenu(game));
        }
        camera.update();
        // Balloons spawn only after all seven fish are fed, and only until 21 have been created in
        // total.
        if (flaglist.size() == animalNameAll.length && baloonlist.size < 21) {
            spawnTimer += delta;
            if (spawnTimer > spawnInterval) {
                // Subtracting the interval instead of zeroing it keeps the rhythm steady. If 0.52
                // s has built up, one balloon spawns and 0.02 s carries over. At most one balloon
                // spawns per frame.
                spawnTimer -= spawnInterval;
                final Balloon balloon = new Balloon(game);

                balloon.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Touching a balloon removes it from the stage, but it stays in
                        // baloonlist, so it still counts toward the 21.
                        balloon.remove();
                        drop.play(VOLUME);
                        return true;
                    }
                });

                baloonlist.add(balloon);
                mainStage.addActor(balloon);
            }
            // The stage's actor array is copied so that actors can be removed while looping.
            for (Actor actor : new Array<>(mainStage.getActors())) {
                // Any stage actor, not only balloons, is removed once its x exceeds w or its y
                // exceeds h.
                if (actor.getX() > w || actor.getY() > h) {
                    actor.remove();
                }
            }
        }
    }

    @Override
    public void dispose() {
        // Actors are destroyed before the stage is disposed.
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
        // The fed fish in flaglist are the same objects as in animalList, so each is passed to
        // destroy() again here.
        for (Animal animal : flaglist) {
            animal.destroy();
        }
        flaglist.clear();
        baloonlist.clear();

        // Disposing the stage releases its batch, so the stage must not be drawn after this.
        mainStage.dispose();



        // Only the seven fish sounds are unloaded here.
        game.getAssetManager().unload("sounds/salmon.ogg");
        game.getAssetManager().unload("sounds/catfish.ogg");
        game.getAssetManager().unload("sounds/dorado.ogg");
        game.getAssetManager().unload("sounds/mackerel.ogg");
        game.getAssetManager().unload("sounds/herring.ogg");
        game.getAssetManager().unload("sounds/pike.ogg");
        game.getAssetManager().unload("sounds/tuna.ogg");



        // Unloading the three atlases frees the textures behind every waterfall, animal and fish
        // region, so none of those regions may be used afterwards.
        game.getAssetManager().unload("27slide/waterfall.atlas");
        game.getAssetManager().unload("27slide/animalfish.atlas");
        game.getAssetManager().unload("27slide/fishatlas.atlas");
        //we need to manually dispose everything that we don't putted in mainStage

    }
}
