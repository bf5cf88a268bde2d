/*
 * Runs one feeding scene. Twelve draggable food items and a looping animated character sit on a
 * background, together with invisible drop targets and invisible tap hotspots. show() loads every
 * atlas, texture and sound synchronously and builds the whole stage. Drag listeners on each item
 * move it, clamp it to the play area and, on release over the target whose index matches, animate
 * it being eaten and record it in flaglist. When flaglist holds as many items as animalNameAll,
 * the idle character is swapped for a finishing animation and update() starts spawning up to 21
 * balloons. dispose() tears the actors down and unloads the assets that show() queued.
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
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;

/**
 * Screen that owns its stage, assets and listeners. State such as flaglist, alleating and
 * overForce is shared between the touch listeners created in show() and the per-frame update().
 */
public class GameScreen20 extends BaseScreen {

    private GoodActor background;
    private GoodActor song;

    /**
     * Seconds accumulated toward the next balloon spawn. It is reset to 0 in show() and reduced by
     * spawnInterval at each spawn, so leftover time carries over to the next one.
     */
    private float spawnTimer;
    private float spawnInterval;

    /**
     * atlas holds the food and target regions, atlas2 the idle and chewing frames, and atlas3 the
     * finishing frames; all three are unloaded in dispose().
     */
    private TextureAtlas atlas, atlas2, atlas3;
    /**
     * swin is the idle looping actor and swin2 a short chewing actor re-created on every match.
     * swin3 is the one-shot finishing animation and swin4 the looping actor that takes its place.
     */
    private AnimatedActor swin, swin2, swin3, swin4;

    private Animation animation, animation2, animation3, animation0;
    private TextureRegion[] frames, frames2, frames0, frames3;

    private Sound click;
    private Sound drop;
    private Sound eatingsound;
    private Sound ovazii;
    private Sound grib, griby, lim, lime, morkov, onion, paper, perez, potato, tomato, galic, zvetcapu;
    private Sound hruk, korova, kukareku, loshad;

    private TextureRegion name;
    private TextureRegion name2;

    /**
     * Loop counter of the item construction loop in show(), kept as a field; after that loop it
     * equals animalNameAll.length.
     */
    int animalIndex;
    /**
     * Names used to look up atlas regions and also as the completion target: the scene counts as
     * finished when flaglist.size() reaches this array's length, twelve.
     */
    private String[] animalNameAll;

    private Array<TextureRegion> framesArray, framesArray2, framesArray3, framesArray0;
    /**
     * Draggable food items in creation order. Listener code relies on list position, so index i is
     * the item named by animalNameAll[i].
     */
    private ArrayList<Animal> animalList;
    /**
     * Invisible drop targets, one per food name and in the same order as the items, all placed at
     * one stage position.
     */
    private ArrayList<Force> forceList;
    /**
     * Seven invisible tap hotspots; their position in the list selects which sound a tap plays.
     */
    private ArrayList<GoodActor> soundList;
    /**
     * Ends up holding the last Force created by the construction loop. The idle actor's listener
     * tests overlaps against this one field, not against the whole forceList.
     */
    private Force force;
    private OrthographicCamera camera;
    /**
     * Reset to false in show() and set true on each successful match.
     */
    private boolean alleating;
    private Action eating;
    /**
     * Every balloon spawned by update(). Popping a balloon only removes it from the stage, so the
     * size counts total spawns and caps them at 21.
     */
    private Array baloonlist;

    private Texture backgroundTexture;

    /**
     * Playback volume for taps, buttons and balloon pops; the chewing sound uses 0.2 instead.
     */
    float VOLUME = 0.7f;

    private Texture backTexture;
    private ImageButton back;

    private Texture nextTexture;
    private ImageButton next;

    private GoodActor bottomBar;

    private final PuzzleBaby game;
    /**
     * Items already eaten, in the order they were matched. Its size drives the completion check in
     * touchUp and balloon spawning in update().
     */
    private ArrayList <Animal> flaglist;

    /**
     * Set by the release handler when the dropped item overlaps any target; all items' listeners
     * share this one field.
     */
    boolean overForce;

    public GameScreen20(PuzzleBaby game) {
        super(game);
        this.game = game;

        create();
    }

    @Override
    public void show() {

        // Queue every asset this scene owns. finishLoading() below blocks until all of them are
        // ready, so the get() calls that follow succeed; dispose() unloads these paths again.
        game.getAssetManager().load("20slide/20atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("animSwin/swinatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("animSwin/animSwinatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr20.jpg", Texture.class);
        game.getAssetManager().load("sounds/eating_hruk.ogg", Sound.class);

        //the food
        game.getAssetManager().load("sounds/mushroom.ogg", Sound.class);  //mushroom
        game.getAssetManager().load("sounds/mushrooms.ogg", Sound.class);  //mushrooms
        game.getAssetManager().load("sounds/lime.ogg", Sound.class); //lime
        game.getAssetManager().load("sounds/lemon.ogg", Sound.class); // lemon
        game.getAssetManager().load("sounds/carrot.ogg", Sound.class); // carrot
        game.getAssetManager().load("sounds/onion.ogg", Sound.class); //onion
        game.getAssetManager().load("sounds/paper.ogg", Sound.class); // pepper
        game.getAssetManager().load("sounds/potato.ogg", Sound.class); //potato
        game.getAssetManager().load("sounds/tomato.ogg", Sound.class); //tomato
        game.getAssetManager().load("sounds/cauliflower.ogg", Sound.class); // cauliflower
        game.getAssetManager().load("sounds/garlic.ogg", Sound.class); // garlic

        //buttons
        game.getAssetManager().load("sounds/hruk.ogg", Sound.class);
        game.getAssetManager().load("sounds/korova.ogg", Sound.class);
        game.getAssetManager().load("sounds/kukareku.ogg", Sound.class);
        game.getAssetManager().load("sounds/loshad.ogg", Sound.class);
        game.getAssetManager().finishLoading();

        // The viewport is h units high and keeps the viewWidth:viewHeight ratio for its width. For
        // example, viewWidth 1280, viewHeight 720 and h 720 give a width of 1280 units.
        mainStage = new Stage(new FitViewport((viewWidth * h) / viewHeight, h));
        // Making the stage the input processor lets its actors' listeners receive touches.
        Gdx.input.setInputProcessor(mainStage);

        // Catching the back key keeps the system from handling it, leaving update() to poll the
        // key and return to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // Sounds and textures fetched here without being queued above must already be loaded in
        // the asset manager; otherwise get() throws.
        click = game.getAssetManager().get("sounds/click.ogg", Sound.class);
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg", Sound.class);

        grib = game.getAssetManager().get("sounds/mushroom.ogg", Sound.class);
        griby = game.getAssetManager().get("sounds/mushrooms.ogg", Sound.class);
        lim = game.getAssetManager().get("sounds/lime.ogg", Sound.class);
        lime = game.getAssetManager().get("sounds/lemon.ogg", Sound.class);
        morkov = game.getAssetManager().get("sounds/carrot.ogg", Sound.class);
        onion = game.getAssetManager().get("sounds/onion.ogg", Sound.class);
        paper = game.getAssetManager().get("sounds/paper.ogg", Sound.class);
        perez = game.getAssetManager().get("sounds/paper.ogg", Sound.class);
        potato = game.getAssetManager().get("sounds/potato.ogg", Sound.class);
        tomato = game.getAssetManager().get("sounds/tomato.ogg", Sound.class);
        zvetcapu = game.getAssetManager().get("sounds/cauliflower.ogg", Sound.class);
        galic = game.getAssetManager().get("sounds/garlic.ogg", Sound.class);

        hruk = game.getAssetManager().get("sounds/hruk.ogg", Sound.class);
        korova = game.getAssetManager().get("sounds/korova.ogg", Sound.class);
        kukareku = game.getAssetManager().get("sounds/kukareku.ogg", Sound.class);
        loshad = game.getAssetManager().get("sounds/loshad.ogg", Sound.class);

        //EAT
        eatingsound = game.getAssetManager().get("sounds/eating_hruk.ogg", Sound.class);

        alleating = false;

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr20.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // The background fills the width and starts at y 80, directly above the 80-unit bottom bar
        // that is placed at y 0 later in show().
        background.setSize(w, 690);
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("20slide/20atlas.atlas");
        swin = new AnimatedActor();
        atlas2 = game.getAssetManager().get("animSwin/swinatlas.atlas");

        // Two alternating idle frames of 0.5 s each, looping, so one cycle lasts 1 second.
        String[] headNames = {"s1", "s2"};
        frames0 = new TextureRegion[headNames.length];

        for (int i = 0; i < headNames.length; i++) {
            frames0[i] = atlas2.findRegion(headNames[i]);
            frames0[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        framesArray0 = new Array<TextureRegion>(frames0);
        animation0 = new Animation<TextureRegion>(0.5f, framesArray0, Animation.PlayMode.LOOP);

        swin.setAnimation(animation0);
        swin.setOriginCenter();
        swin.setRectangleBoundary();
        swin.setPosition(w / 2 + swin.getWidth() * .8f, 120);

        // This generic listener runs for every event the idle actor receives, including each touch
        // phase. For every item that overlaps the last created Force it adds a separate chewing
        // actor, so one event can add several.
        swin.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                for (Animal animal : animalList) {
                    if (animal.overlaps(force, true)) {
                        swin2 = new AnimatedActor();
                        String[] headNames = {"s5", "s6", "s5", "s6", };
                        frames = new TextureRegion[headNames.length];
                        for (int i = 0; i < headNames.length; i++) {
                            frames[i] = atlas2.findRegion(headNames[i]);
                        }
                        framesArray = new Array<TextureRegion>(frames);
                        animation = new Animation<TextureRegion>(0.3f, framesArray, Animation.PlayMode.NORMAL);

                        swin2.setAnimation(animation);
                        swin2.setOriginCenter();
                        swin2.setRectangleBoundary();
                        swin2.setPosition(w / 2 + swin2.getWidth() * .8f, 120);
                        // The delay is frameDuration × 4 × animationDuration. Four 0.3 s frames
                        // last 1.2 s, so the actor is removed after 0.3 × 4 × 1.2 = 1.44 s.
                        swin2.addAction(Actions.sequence(Actions.delay(animation.getFrameDuration() * 4 * animation.getAnimationDuration()),
                                Actions.removeActor(swin2)));
                        mainStage.addActor(swin2);
                    }
                }
                // Returning false leaves the event unhandled, so other listeners still see it.
                return false;
            }
        });
        mainStage.addActor(swin);

        // Lists the same names in the same order as animalNameAll, so item and target indices line
        // up.
        String forceNameAll[] = {"lim", "grib", "griby", "lime", "morkov", "onion",
                "paper","perez", "potato", "tomato", "galic", "zvetcapu"};

        forceList = new ArrayList<Force>();
        for (int ind = 0; ind < forceNameAll.length; ind++) {
            force = new Force(forceNameAll[ind]);
            // The region from findRegion is cast to AtlasRegion for setTexture and is also kept in
            // the name field.
            force.setTexture((TextureAtlas.AtlasRegion) (name = atlas.findRegion(forceNameAll[ind])));
            // Targets are half their region size. The ones at positions 4 and 10 also get an
            // instant scale of 2.
            force.setWidth(force.getWidth() / 2);
            force.setHeight(force.getHeight() / 2);
            if (ind == 4){
                force.addAction(Actions.scaleTo(2, 2));
            }         if (ind == 10){
                force.addAction(Actions.scaleTo(2, 2));
            }
            if (force.equals("morkov")){
                force.addAction(Actions.scaleTo(2, 2));
            }
            force.setOriginCenter();
            force.setRectangleBoundary();
            // An instant alpha action hides each target; it stays on the stage as an invisible
            // drop zone.
            force.addAction(Actions.alpha(0f));
            forceList.add(force);
            mainStage.addActor(force);
            // Every target gets the same position to the right of centre, so all twelve drop zones
            // coincide and only the index comparison decides a match.
            force.setPosition(w / 2 + swin.getWidth() * .9f, 230);
        }

        soundList = new ArrayList<GoodActor>();
        // Seven hotspots share one texture, and each index gets its own fixed size and position.
        // The touch listener added further down maps the same indices to sounds.
        for (int i = 0; i < 7; i++) {
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            {
                if (i == 0) {
                    song.setSize(80, 130);
                    song.setPosition(60, 250);
                }
                if (i == 1) {
                    song.setSize(80, 80);
                    song.setPosition(260, 250);
                }
                if (i == 2) {
                    song.setSize(80,80);
                    song.setPosition(710, 380);
                }
                if (i == 3) {
                    song.setSize(80, 80);
                    song.setPosition(660, 470);
                }
                if (i == 4) {
                    song.setSize(70, 100);
                    song.setPosition(780, 310);
                }

                if (i == 5) {
                    song.setSize(60, 110);
                    song.setPosition(590, 390);
                }

                if (i == 6) {
                    song.setSize(180, 180);
                    song.setPosition(900, 200);
                }
                // Hidden by an instant alpha action but still on the stage to receive taps.
                song.addAction(Actions.alpha(0f));
                soundList.add(song);
                mainStage.addActor(song);
            }

        }

        animalNameAll = new String[]{"lim", "grib", "griby", "lime", "morkov", "onion", "paper",
                "perez", "potato", "tomato", "galic", "zvetcapu"};

        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();
        // Because animalIndex is a field, the listeners capture the final local animal rather than
        // the counter.
        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {
            final Animal animal = new Animal(animalNameAll[animalIndex]);


            name2 = atlas.findRegion(animalNameAll[animalIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            animal.setTexture(name2);
            // Items are drawn at 1/1.2 of their region size. Origin and boundary are set after
            // resizing so they match the new size.
            animal.setWidth(animal.getWidth() / 1.2f);
            animal.setHeight(animal.getHeight() / 1.2f);
            animal.setOriginCenter();
            animalList.add(animal);
            animal.setRectangleBoundary();

            // Each item sits left of centre at a per-index multiple of its own width. For example,
            // an item 100 wide with w 1280 at index 0 gets x = 640 − 240 = 400.
            if (animalIndex == 0) animal.setPosition(w / 2 - animal.getWidth() * 2.4f, 220);
            if (animalIndex == 1) animal.setPosition(w / 2 - animal.getWidth() * 3.5f, 230);
            if (animalIndex == 2) animal.setPosition(w / 2 - animal.getWidth() * 3.2f, 230);
            if (animalIndex == 3) animal.setPosition(w / 2 - animal.getWidth() * .5f, 220);
            if (animalIndex == 4) animal.setPosition(w / 2 - animal.getWidth() * 1.8f, 230);
            if (animalIndex == 5) animal.setPosition(w / 2 - animal.getWidth() * 4.2f, 220);
            if (animalIndex == 6) animal.setPosition(w / 2 - animal.getWidth() * 4.2f, 230);
            if (animalIndex == 7) animal.setPosition(w / 2 - animal.getWidth() * 2.7f, 230);
            if (animalIndex == 8) animal.setPosition(w / 2 - animal.getWidth() * 2.7f, 240);
            if (animalIndex == 9) animal.setPosition(w / 2 - animal.getWidth() * 2.3f, 240);
            if (animalIndex == 10) animal.setPosition(w / 2 - animal.getWidth() * 1.8f, 230);
            if (animalIndex == 11) animal.setPosition(w / 2 - animal.getWidth() * 1.1f, 230);


            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Matched items have dragable set to false; returning false here keeps them
                    // from receiving the drag and release that follow.
                    if (!animal.dragable) return false;

                    // Remember the touch point both inside the item and on the stage; touchUp
                    // subtracts one from the other to rebuild the item's starting position.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();

                    // Clamp to the play area: x from 0 to w minus the width, and y from 80 to h
                    // minus the height, which keeps items off the bottom bar.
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
                    if (!animal.dragable) return;

                    // Bringing the item to the front on each drag step draws it over the other
                    // items.
                    animal.toFront();
                    // x and y are local to the item, so moving by their difference from the grab
                    // offset keeps the same point of the item under the finger.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);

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

                    // Reset on each release; it is set below only if the item overlaps a target.
                    overForce = false;
                    for (final Force force : forceList) {
                        if (animal.overlaps(force, false)) {

                            overForce = true;
                            animal.toFront();

                            // A match needs equal indices. Because targets and items are built
                            // from the same name order, item i matches only target i.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {



                                // bx and by put the item's origin on the target's origin. With
                                // centred origins, a 100-wide item over a 60-wide target at x 700
                                // gets bx = 30 − 50 + 700 = 680.
                                final float bx = force.getOriginX() - animal.getOriginX() + force.getX();
                                final float by = force.getOriginY() - animal.getOriginY() + force.getY();

                                // Cleared first so later touches on this item are ignored while it
                                // is being eaten.
                                animal.dragable = false;
                                swin2 = new AnimatedActor();
                                String[] headNames = {"s5", "s6", "s5", "s6", };
                                frames =new TextureRegion[headNames.length];
                                for (int i = 0; i < headNames.length; i++) {
                                    frames[i] = atlas2.findRegion(headNames[i]);
                                }
                                framesArray = new Array<TextureRegion>(frames);
                                animation = new Animation<TextureRegion>(0.3f, framesArray, Animation.PlayMode.NORMAL);

                                swin2.setAnimation(animation);
                                swin2.setOriginCenter();
                                swin2.setRectangleBoundary();
                                // Same chewing actor that the idle listener makes, placed 6 units
                                // lower.
                                swin2.setPosition(w / 2 + swin2.getWidth() * .8f, 114);
                                swin2.addAction(Actions.sequence(Actions.delay(animation.getFrameDuration() * 4 * animation.getAnimationDuration()),
                                        Actions.removeActor(swin2)));

                                mainStage.addActor(swin2);

                                final float duration = 0.5f;
                                final float scale = 0.25f;
                                swin2.setZIndex(10);

                                // Raises every item's z-index above the chewing actor; the count
                                // of 12 equals the number of items in animalList.
                                for(int e=0; e<12; e++){
                                    animalList.get(e).setZIndex(200);
                                }

                                eatingsound.play(0.2f);
                                // The item glides onto the target over 0.5 s. In parallel, the eat
                                // sequence shrinks it to 0.5 in 0.3 s and to 0.3 over the next
                                // 0.25 s, fades it in 0.1 s and removes it, so it is gone after
                                // 0.65 s.
                                animal.addAction(Actions.moveTo(bx, by, duration));

                                eating = Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 0.3f),
                                        Actions.scaleTo(0.3f, 0.3f, scale),
                                        Actions.fadeOut(0.1f), Actions.removeActor());

                                animal.addAction(eating);
                                // Records the item on the target and in flaglist; the size of
                                // flaglist is what decides completion.
                                force.addAnimal(animal);
                                flaglist.add(animal);
                                alleating = true;

                                // Completion: once every item has been eaten, play the finishing
                                // sound, remove the idle actor and start the finishing animation.
                                if (flaglist.size() == animalNameAll.length) {
                                    ovazii.play();

                                    swin.remove();
                                    atlas3 = game.getAssetManager().get("animSwin/animSwinatlas.atlas");

                                    headNames = new String[]{"ss1", "ss2", "ss3", "ss4", "ss5", "ss6", "ss7"};
                                    swin3 = new AnimatedActor();
                                    frames2 = new TextureRegion[headNames.length];
                                    for (int i = 0; i < headNames.length; i++) {
                                        frames2[i] = atlas3.findRegion(headNames[i]);
                                        frames2[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                    }
                                    framesArray2 = new Array<TextureRegion>(frames2);
                                    // Seven frames of 0.15 s each play once, 1.05 s in total.
                                    animation2 = new Animation<TextureRegion>(0.15f, framesArray2, Animation.PlayMode.NORMAL);

                                    swin3.setAnimation(animation2);
                                    // Here the removal is wrapped inside the delay, which runs it
                                    // after 0.15 × 2 × 1.05 = 0.315 s.
                                    swin3.addAction(Actions.sequence(Actions.delay(animation2.getFrameDuration() * 2 * animation2.getAnimationDuration(),
                                            Actions.removeActor(swin3))));
                                    swin3.setPosition(w / 2 + swin.getWidth() * .8f, 120);

                                    mainStage.addActor(swin3);

                                    headNames = new String[]{"ss8", "ss9", "ss10"};
                                    swin4 = new AnimatedActor();
                                    frames3 = new TextureRegion[headNames.length];
                                    for (int i = 0; i < headNames.length; i++) {
                                        frames3[i] = atlas3.findRegion(headNames[i]);

                                        frames3[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                    }
                                    framesArray3 = new Array<TextureRegion>(frames3);
                                    animation3 = new Animation<TextureRegion>(0.5f, framesArray3, Animation.PlayMode.LOOP);

                                    // The looping follow-up starts off screen and is moved into
                                    // the idle actor's place after the same 0.315 s delay.
                                    swin4.setPosition(-500, -500);
                                    swin4.addAction(Actions.sequence(Actions.delay(animation2.getFrameDuration() * 2 * animation2.getAnimationDuration(),
                                            Actions.moveTo(w / 2 + swin.getWidth() * .8f, 120))));
                                    swin4.setAnimation(animation3);

                                    alleating = true;


                                    mainStage.addActor(swin4);
                                }
                                // Returning after a match means no further targets are examined
                                // for this release.
                                return;

                            }

                            // A release over a non-matching target sends the item back over 0.5 s
                            // to where it sat at touchDown: the stage touch point minus the local
                            // offset. For example, stage (300, 400) minus local (20, 30) gives
                            // (280, 370).
                            if (overForce) {

                                animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX,
                                        animal.originalY - animal.offsetY, .5f));
                            }

                            // These clamps run only for releases over a target; a release
                            // elsewhere leaves the item where the drag left it, already clamped by
                            // touchDragged.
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

        // Hotspot sounds by list index: 0, 1 and 6 play hruk, 2 plays korova, 3 and 4 play
        // kukareku, and 5 plays loshad.
        for (final GoodActor soun :soundList){
            soun.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (soun==soundList.get(0)){
                        hruk.play(VOLUME);
                    }
                    if (soun==soundList.get(1)){
                        hruk.play(VOLUME);
                    }
                    if (soun==soundList.get(2)){
                        korova.play(VOLUME);
                    }
                    if (soun==soundList.get(3)){
                        kukareku.play(VOLUME);
                    }
                    if (soun==soundList.get(4)){
                        kukareku.play(VOLUME);
                    }
                    if (soun==soundList.get(5)){
                        loshad.play(VOLUME);
                    }
                    if (soun==soundList.get(6)){
                        hruk.play(VOLUME);
                    }
                    return true;
                }
            });

        }

        // A second touchDown listener on each item plays that item's name sound by its list
        // position. It doesn't check dragable, so matched items still play their sound when
        // touched.
        for (final Animal animal1 :animalList){
            animal1.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (animal1 == animalList.get(0)){
                        lim.play(VOLUME);
                    }
                    if (animal1 == animalList.get(1)){
                        grib.play(VOLUME);
                    }
                    if (animal1 == animalList.get(2)){
                        griby.play(VOLUME);
                    }
                    if (animal1 == animalList.get(3)){
                        lime.play(VOLUME);
                    }
                    if (animal1 == animalList.get(4)){
                        morkov.play(VOLUME);
                    }
                    if (animal1 == animalList.get(5)){
                        onion.play(VOLUME);
                    }
                    if (animal1 == animalList.get(6)){
                        paper.play(VOLUME);
                    }
                    if (animal1 == animalList.get(7)){
                        perez.play(VOLUME);
                    }
                    if (animal1 == animalList.get(8)){
                        potato.play(VOLUME);
                    }
                    if (animal1 == animalList.get(9)){
                        tomato.play(VOLUME);
                    }
                    if (animal1 == animalList.get(10)){
                        galic.play(VOLUME);
                    }
                    if (animal1 == animalList.get(11)){
                        zvetcapu.play(VOLUME);
                    }
                    return true;
                }
            });

        }

        // balloon1.ogg is fetched without being queued in show(), so it must already be loaded.
        drop = game.getAssetManager().get("sounds/balloon1.ogg", Sound.class);
        baloonlist = new Array();

        // An 80-unit strip along the bottom; the y ≥ 80 clamps keep items above it.
        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w,  80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);
        game.adsController.showAds(true);
        backTexture = game.getAssetManager().get("menu/back1.png");
    backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
    back.setSize(80, 80);
      back.setPosition(1110, 630);
        back.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Navigation happens only if the button reports checked at release. Every press
                // plays the click sound in touchDown, which must return true for touchUp to be
                // delivered.
                if (back.isChecked()) {
                    // Stop this scene's sounds before leaving so they don't keep playing over the
                    // menu.
                    eatingsound.stop();
                    hruk.stop();
                    korova.stop();
                    kukareku.stop();
                    loshad.stop();
                    zvetcapu.stop();
                    ovazii.stop();

                    game.adsController.showInterstitial();
                    game.setScreen(new BabyFeedingMenu(game));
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
        next.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Goes to the next scene after stopping the finishing sound, with an interstitial
                // first, just as the back button does.
                if (next.isChecked()) {
                    ovazii.stop();

                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);

        // Camera sized like the viewport; update() refreshes it each frame.
        camera=new OrthographicCamera();
        camera.setToOrtho(false, (viewWidth*h) / viewHeight, h);

        spawnTimer = 0;
        // Once all items are eaten, a balloon appears about every 0.95 s.
        spawnInterval = 0.95f;
    }



    @Override
    public void update(float dt) {
        // Android back key, caught in show(): stop the scene's sounds and switch to the menu, as
        // the back button does but without an interstitial.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            eatingsound.stop();
            hruk.stop();
            korova.stop();
            kukareku.stop();
            loshad.stop();
            zvetcapu.stop();
            ovazii.stop();

            game.setScreen(new BabyFeedingMenu(game));
        }

        camera.update();


        // Balloons spawn only after completion and only while fewer than 21 have been made.
        if (flaglist.size() == animalNameAll.length && baloonlist.size < 21) {
            spawnTimer += dt;
            if (spawnTimer > spawnInterval)
            {
                // Subtracting instead of zeroing keeps the remainder. For example, two dt steps of
                // 0.5 reach 1.0, spawn one balloon and leave 0.05.
                spawnTimer -= spawnInterval;


                final Balloon b = new Balloon(game);
                // Tapping a balloon removes it from the stage and plays the pop sound; it stays in
                // baloonlist.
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

            // Iterates over a copy because remove() changes the stage's actor array. Any actor
            // past the right or top edge is removed, not just balloons.
            for (Actor actor : new Array<>(mainStage.getActors())) {
                if (actor.getX() > w || actor.getY() > h){

                    actor.remove();

                }

            }

        }

    }

    @Override
    public void dispose() {
        // Actors are torn down first, then assets are unloaded; the unload paths match those
        // queued in show().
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

        game.getAssetManager().unload("20slide/20atlas.atlas");
        game.getAssetManager().unload("animSwin/swinatlas.atlas");
        game.getAssetManager().unload("animSwin/animSwinatlas.atlas");
        baloonlist.clear();

        // The stage is disposed after its actors are torn down and before the sounds are unloaded.
        mainStage.dispose();
        game.getAssetManager().unload("sounds/eating_hruk.ogg");
        game.getAssetManager().unload("sounds/mushroom.ogg");
        game.getAssetManager().unload("sounds/mushrooms.ogg");
        game.getAssetManager().unload("sounds/lime.ogg");
        game.getAssetManager().unload("sounds/lemon.ogg");
        game.getAssetManager().unload("sounds/carrot.ogg");
        game.getAssetManager().unload("sounds/onion.ogg");
        game.getAssetManager().unload("sounds/paper.ogg");
        game.getAssetManager().unload("sounds/potato.ogg");
        game.getAssetManager().unload("sounds/tomato.ogg");
        game.getAssetManager().unload("sounds/garlic.ogg");

    }
}
