/*
 * Runs one feeding round in which twelve fruit pieces are dragged onto a hidden target spot beside
 * an idle animated character. A piece dropped there is eaten only when its index matches the
 * target it overlaps. show builds everything: assets, stage, pieces, listeners and buttons. All
 * gameplay then runs inside the touch listeners it registers, while update only handles the back
 * key and, once every piece is eaten, spawns poppable balloons. The list of eaten pieces is the
 * shared state that triggers both the closing animation in the drop listener and the balloon
 * spawning in update, and dispose releases the actors, the stage and the assets queued in show.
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

public class GameScreen19 extends BaseScreen {

    private final PuzzleBaby game;
    private Texture backgroundTexture;
    private GoodActor background;
    private TextureAtlas atlas3;
    private TextureAtlas atlas;
    private TextureAtlas atlas1;
    /**
     * Reused as the loop variable while the targets are built, so after show it holds the last
     * target created.
     */
    private Force force;
    private ArrayList<Force> forceList;
    /**
     * Pieces that have been matched and eaten. When its size reaches the length of animalNameAll
     * (12), the finale starts and update begins spawning balloons.
     */
    private ArrayList<Animal> flaglist;
    /**
     * Pieces in animalNameAll order; the sound listener relies on this order to pick each piece's
     * sound.
     */
    private ArrayList<Animal> animalList;
    private TextureRegion name;
    private TextureRegion name2;
    private OrthographicCamera camera;
    private TextureRegion[] frames;
    private TextureRegion[] frames0;
    private TextureRegion[] frames2;
    private TextureRegion[] frames3;
    private Array<TextureRegion> framesArray;
    private Array<TextureRegion> framesArray0;
    private Array<TextureRegion> framesArray2;
    private Array<TextureRegion> framesArray3;
    private Animation animation;
    private Animation animation0;
    private Animation animation2;
    private Animation animation3;
    private AnimatedActor centerpeed;
    private AnimatedActor centerpeed0;
    private AnimatedActor butter;
    private AnimatedActor butter2;
    private Sound click;
    private Sound eatingsound;
    private Sound drop;
    private Sound ovazii;
    /**
     * Shrink-and-fade sequence, built anew for each eaten piece rather than shared between pieces.
     */
    private Action eating;
    private boolean alleating;
    private Sound abloko;
    private Sound ananas;
    private Sound apelsin;
    private Sound arbuz;
    private Sound banan;
    private Sound chernika;
    private Sound chernsmo;
    private Sound chery;
    private Sound ez;
    private Sound ez2;
    private Sound ezevika;
    private Sound granat;
    /**
     * Playback volume, on libGDX's 0 to 1 scale, for piece names, clicks and balloon pops.
     */
    float VOLUME = 0.7f;
    /**
     * Used only as show's loop counter over the piece names. The listeners capture the final
     * animal rather than this index, so after show it holds 12.
     */
    int animalIndex;
    /**
     * Reset at every drop and set when the dropped piece overlaps any target; a true value sends a
     * non-matching piece back to where its drag began.
     */
    boolean overForce;
    private String[] animalNameAll;
    private ImageButton back;
    private Texture backTexture;
    private Texture nextTexture;
    private ImageButton next;
    private GoodActor bottomBar;
    /**
     * Seconds accumulated toward the next balloon. update subtracts spawnInterval on each spawn,
     * so leftover time carries over to the next one.
     */
    private float spawnTimer;
    private float spawnInterval;
    /**
     * Every balloon spawned so far. Popping one removes it from the stage but not from this list,
     * so its size counts spawns and caps them at 21.
     */
    private Array baloonlist;

    public GameScreen19(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        // Queues this screen's own atlases, background and the twelve fruit-name sounds.
        // finishLoading blocks until they are ready, so the get calls that follow succeed.
        game.getAssetManager().load("19slide/21atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("animation0/butteratlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("animation3/gusatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr19.jpg", Texture.class);
        game.getAssetManager().load("sounds/apple.ogg", Sound.class);
        game.getAssetManager().load("sounds/pineapple.ogg", Sound.class);
        game.getAssetManager().load("sounds/orange.ogg", Sound.class);
        game.getAssetManager().load("sounds/watermelon.ogg", Sound.class);
        game.getAssetManager().load("sounds/banana.ogg", Sound.class);
        game.getAssetManager().load("sounds/blueberry.ogg", Sound.class);
        game.getAssetManager().load("sounds/blackcurrant.ogg", Sound.class);
        game.getAssetManager().load("sounds/cherry.ogg", Sound.class);
        game.getAssetManager().load("sounds/lychee.ogg", Sound.class);
        game.getAssetManager().load("sounds/durian.ogg", Sound.class);
        game.getAssetManager().load("sounds/blackberry.ogg", Sound.class);
        game.getAssetManager().load("sounds/pomegranate.ogg", Sound.class);
        game.getAssetManager().finishLoading();
        // The world is h tall and h*viewWidth/viewHeight wide, keeping the viewWidth:viewHeight
        // aspect ratio; FitViewport letterboxes it to fit the window.
        mainStage= new Stage(new FitViewport (h*viewWidth/viewHeight,h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the platform from acting on it, so update can return to the menu
        // instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // These sounds are fetched but not queued above, so they must already be loaded in the
        // shared asset manager, since AssetManager.get throws otherwise; dispose does not unload
        // them.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        eatingsound = game.getAssetManager().get("sounds/eating.ogg");
        abloko = game.getAssetManager().get("sounds/apple.ogg");
        ananas = game.getAssetManager().get("sounds/pineapple.ogg");
        apelsin = game.getAssetManager().get("sounds/orange.ogg");
        arbuz = game.getAssetManager().get("sounds/watermelon.ogg");
        banan = game.getAssetManager().get("sounds/banana.ogg");
        chernika = game.getAssetManager().get("sounds/blueberry.ogg");
        chernsmo = game.getAssetManager().get("sounds/blackcurrant.ogg");
        chery = game.getAssetManager().get("sounds/cherry.ogg");
        ez = game.getAssetManager().get("sounds/lychee.ogg");
        ez2 = game.getAssetManager().get("sounds/durian.ogg");
        ezevika = game.getAssetManager().get("sounds/blackberry.ogg");
        granat = game.getAssetManager().get("sounds/pomegranate.ogg");
        alleating=false;

        background = new GoodActor();

        backgroundTexture = game.getAssetManager().get("background/backgr19.jpg");

        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // The background is w wide and 640 tall, placed just above the 80-unit bottom bar.
        background.setSize(w, 640);
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas3 = game.getAssetManager().get("19slide/21atlas.atlas");

        // Piece names double as atlas region names, and their order fixes each piece's placement
        // and the sound it plays.
        animalNameAll = new String[]{"abloko", "ananas", "apelsin", "arbuz", "banan", "chernika", "chernsmo", "chery", "ez", "ez2", "ezevika", "granat"};

        centerpeed0 = new AnimatedActor();

        atlas = game.getAssetManager().get("animation3/gusatlas.atlas");
        // Idle loop of five frames at 0.5 s each, a 2.5 s cycle repeated forever.
        String[] dinokadr0 = {"g1", "g2", "g3", "g4", "g5"};
        frames0 = new TextureRegion[5];
        for (int i = 0; i < frames0.length; i++) {
            frames0[i] = atlas.findRegion(dinokadr0[i]);
            frames0[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        framesArray0 = new Array(frames0);


        animation0 = new Animation(0.5f, framesArray0, Animation.PlayMode.LOOP);
        centerpeed0.setAnimation(animation0);
        centerpeed0.setOriginCenter();
        centerpeed0.setRectangleBoundary();
        centerpeed0.setPosition(w/2.0f+centerpeed0.getWidth()*0.8f,230);
        mainStage.addActor(centerpeed0);

        // Builds twelve invisible targets from the same names. All of them share one position, so
        // a piece dropped on that spot overlaps every target, and the drop listener searches them
        // for the one with the matching index.
        String[] forceindex = {"abloko", "ananas", "apelsin", "arbuz", "banan", "chernika", "chernsmo", "chery", "ez", "ez2", "ezevika", "granat"};
        forceList = new ArrayList<Force>();
        for (int i = 0; i < 12; i++) {
            force = new Force(forceindex[i]);
            name = atlas3.findRegion(forceindex[i]);

            force.setTexture((TextureAtlas.AtlasRegion) name);
            // Targets use the atlas image at 1/3.5 size, a smaller hit box than the pieces at
            // 1/1.2.
            force.setWidth(force.getWidth() / 3.5f);
            force.setHeight(force.getHeight() / 3.5f);
            force.setOriginCenter();
            force.setRectangleBoundary();
            // Alpha is set through an action, so targets turn transparent on the first stage act
            // rather than at once; they still take part in overlap tests.
            force.addAction(Actions.alpha(0));
            forceList.add(force);
            mainStage.addActor(force);
            // The x reads centerpeed0's width, so this loop has to stay after the idle character
            // is built.
            force.setPosition(w/2.0f+centerpeed0.getWidth()*0.9f,340);
        }
        flaglist = new ArrayList<Animal>();

        animalList = new ArrayList<Animal>();
        for (animalIndex=0; animalIndex < animalNameAll.length; animalIndex++) {
            final Animal animal = new Animal(animalNameAll[animalIndex]);
            name2 = atlas3.findRegion(animalNameAll[animalIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth() / 1.2f);
            animal.setHeight(animal.getHeight() / 1.2f);
            animal.setOriginCenter();
            animalList.add(animal);
            animal.setRectangleBoundary();

            // Each x is w/2 minus a multiple of the piece's own width. For example, with w = 1280
            // and a 100-wide piece, index 1 lands at 640 - 330 = 310. Indices 8 to 11 sit slightly
            // higher.
            if (animalIndex==0) {animal.setPosition(w/2.0f-animal.getWidth()*1.5f,167);}
            if (animalIndex==1) {animal.setPosition(w/2.0f-animal.getWidth()*3.3f,167);}
            if (animalIndex==2) {animal.setPosition(w/2.0f-animal.getWidth()*3.7f,167);}
            if (animalIndex==3) {animal.setPosition(w/2.0f-animal.getWidth()*1.7f,167);}
            if (animalIndex==4) {animal.setPosition(w/2.0f-animal.getWidth()*1.3f,167);}
            if (animalIndex==5) {animal.setPosition(w/2.0f-animal.getWidth(),167);}
            if (animalIndex==6) {animal.setPosition(w/2.0f-animal.getWidth()*0.5f,167);}
            if (animalIndex==7) {animal.setPosition(w/2.0f-animal.getWidth()*0.8f,167);}
            if (animalIndex==8) {animal.setPosition(w/2.0f-animal.getWidth()*3.0f,190);}
            if (animalIndex==9) {animal.setPosition(w/2.0f-animal.getWidth()*3.7f,180);}
            if (animalIndex==10) {animal.setPosition(w/2.0f-animal.getWidth()*2.1f,180);}
            if (animalIndex==11) {animal.setPosition(w/2.0f-animal.getWidth()*2.1f,180);}
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false declines the touch, so touchDragged and touchUp never reach
                    // this listener for eaten pieces.
                    if (animal.dragable==false) return false;
                    // offset is the touch point in the piece's local coordinates and original is
                    // the same point in stage coordinates. Their difference is where the piece sat
                    // when the drag began: a touch at stage x 300 and local x 40 means the piece
                    // was at 260.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();
                    // The clamp keeps the piece within x 0..w and y 80..h, above the 80-unit
                    // bottom bar.
                    if (animal.getX()<0) animal.setX(0);
                    if (animal.getX()+animal.getWidth()>w) animal.setX(w-animal.getWidth());
                    if (animal.getY()< 80) animal.setY(0+80);
                    if (animal.getY()+animal.getHeight()>h) animal.setY(h-animal.getHeight());
                    return true;

                }
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (animal.dragable==false) return;
                    // Moving by the difference from the grab offset keeps the same point of the
                    // piece under the finger, and toFront draws it over its neighbours.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    animal.toFront();
                    if (animal.getX()<0) animal.setX(0);
                    if (animal.getX()+animal.getWidth()>w) animal.setX(w-animal.getWidth());
                    if (animal.getY()< 80) animal.setY(0+80);
                    if (animal.getY()+animal.getHeight()>h) animal.setY(h-animal.getHeight());
                }
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // A drop that overlaps no target leaves the piece exactly where it was
                    // released.
                    overForce = false;
                    for (final Force force: forceList) {
                        if (animal.overlaps(force, false)) {
                            overForce = true;
                            animal.toFront();
                            // Only the target whose index equals the piece's accepts it, and the
                            // loop ends there with break.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                // This aligns the centres, since both actors use setOriginCenter.
                                // A target at x 700 with origin 30 and a piece with origin 50
                                // gives endX = 700 + 30 - 50 = 680.
                                float endX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float endY = force.getOriginY() - animal.getOriginY() + force.getY();
                                // Locks the piece so its drag listener ignores any further
                                // touches.
                                animal.dragable = false;

                                // A fresh one-shot chewing actor is created for each match and
                                // laid over the idle character's spot.
                                centerpeed = new AnimatedActor();
                                String[] dinokadr = {"g6", "g7", "g6", "g7"};
                                frames = new TextureRegion[4];
                                for (int i = 0; i < frames.length; i++) {
                                    frames[i] = atlas.findRegion(dinokadr[i]);
                                    frames[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                }
                                framesArray = new Array(frames);


                                // Four frames at 0.3 s give an animation duration of 1.2 s. The
                                // removal delay multiplies frame duration, 4 and that duration:
                                // 0.3 * 4 * 1.2 = 1.44 s.
                                animation = new Animation(0.3f, framesArray, Animation.PlayMode.NORMAL);
                                centerpeed.setAnimation(animation);
                                centerpeed.setOriginCenter();
                                centerpeed.setRectangleBoundary();
                                centerpeed.setPosition(w/2.0f+centerpeed.getWidth()*0.8f,230);
                                centerpeed.addAction(Actions.sequence(Actions.delay(animation.getFrameDuration() * 4* animation.getAnimationDuration()), Actions.removeActor(centerpeed)));

                                mainStage.addActor(centerpeed);
                                // setZIndex clamps to the child count, so 200 moves each piece to
                                // the end of the draw order. Doing them in list order leaves piece
                                // 11 topmost and all pieces above the chewing actor.
                                centerpeed.setZIndex(10);
                                animalList.get(0).setZIndex(200);
                                animalList.get(1).setZIndex(200);
                                animalList.get(2).setZIndex(200);
                                animalList.get(3).setZIndex(200);
                                animalList.get(4).setZIndex(200);
                                animalList.get(5).setZIndex(200);
                                animalList.get(6).setZIndex(200);
                                animalList.get(7).setZIndex(200);
                                animalList.get(8).setZIndex(200);
                                animalList.get(9).setZIndex(200);
                                animalList.get(10).setZIndex(200);
                                animalList.get(11).setZIndex(200);
                                eatingsound.play(0.2f);

                                // The move and the shrink sequence are added separately, so they
                                // run at the same time. The piece glides to the target over 0.5 s
                                // while shrinking to half in 0.3 s, then to 0.3 in 0.25 s, then
                                // fades in 0.1 s and leaves the stage after 0.65 s in total.
                                animal.addAction(Actions.moveTo(endX, endY, 0.5f));

                                eating = Actions.sequence(
                                        Actions.scaleTo(0.5f,0.5f,0.3f),
                                        Actions.scaleTo(0.3f,0.3f,0.25f),
                                        Actions.fadeOut(0.1f),
                                        Actions.removeActor()
                                        );
                                animal.addAction(eating);
                                force.addAnimal(animal); // the silhouette keeps the placed piece
                                // Counting matched pieces here is what ends the round once all
                                // twelve names are used.
                                flaglist.add(animal);
                                if(flaglist.size()==animalNameAll.length){

                                    // Finale: the idle character is removed and replaced by a
                                    // one-shot 22-frame animation, followed by a looping two-frame
                                    // one.
                                    ovazii.play();
                                    centerpeed0.remove();
                                    atlas1 = game.getAssetManager().get("animation0/butteratlas.atlas");

                                    String[] dinokadr2 = {"g1","g2","g3","g4","g5","g6","g7","g8","g9","g10","g11","g12","g13","g14","g15","g16","g17","g18","g19","g20","g21","g22"};
                                    butter = new AnimatedActor();

                                    frames2 = new TextureRegion[22];
                                    for (int j = 0; j < frames2.length; j++) {
                                        frames2[j] = atlas1.findRegion(dinokadr2[j]);
                                        frames2[j].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                    }
                                    framesArray2 = new Array(frames2);


                                    // 22 frames at 0.3 s last 6.6 s, and the removal waits 0.3 * 2
                                    // * 6.6 = 3.96 s.
                                    animation2 = new Animation(0.3f, framesArray2, Animation.PlayMode.NORMAL);
                                    butter.setAnimation(animation2);
                                    butter.addAction(Actions.sequence(Actions.delay(animation2.getFrameDuration() * 2* animation2.getAnimationDuration(), Actions.removeActor(butter))));
                                    butter.setPosition(w/2.0f-centerpeed0.getWidth()*0.45f,140);
                                    mainStage.addActor(butter);
                                    // atlas3 is repointed at the finale atlas; the pieces already
                                    // hold their regions, so only lookups after this point see the
                                    // change.
                                    atlas3 = game.getAssetManager().get("animation0/butteratlas.atlas");
                                    String[] dinokadr3 = {"g23","g24"};
                                    butter2 = new AnimatedActor();

                                    frames3 = new TextureRegion[2];
                                    for (int k = 0; k < frames3.length; k++) {
                                        frames3[k] = atlas3.findRegion(dinokadr3[k]);
                                        frames3[k].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                    }
                                    framesArray3 = new Array(frames3);

                                    // Two frames at 0.2 s, looping forever.
                                    animation3 = new Animation(0.2f, framesArray3, Animation.PlayMode.LOOP);
                                    // Parked off-screen at (-500, -500), then after the same 3.96
                                    // s moved instantly (moveTo with no duration) to the finale
                                    // spot, taking over just as the first animation is removed.
                                    butter2.setPosition(-500,-500);
                                    butter2.addAction(Actions.sequence(Actions.delay(animation2.getFrameDuration() * 2* animation2.getAnimationDuration(), Actions.moveTo(w/2.0f-centerpeed0.getWidth()*0.5f,140))));
                                    butter2.setAnimation(animation3);
                                    alleating = true;
                                    mainStage.addActor(butter2);
                                }
                                // The break after a match skips the return move and clamp below
                                // for that piece.
                                break;
                            }
                            // A piece over a target with a different index glides back over 0.5 s
                            // to where its drag began.
                            if (overForce) {
                                animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                            }
                            if (animal.getX()<0) animal.setX(0);
                            if (animal.getX()+animal.getWidth()>w) animal.setX(w-animal.getWidth());
                            if (animal.getY()< 80) animal.setY(0+80);
                            if (animal.getY()+animal.getHeight()>h) animal.setY(h-animal.getHeight());
                        }
                    }
                }
            });
            mainStage.addActor(animal);
        }
        // A second listener on each piece plays its name sound on every press, matched or not,
        // because it never checks dragable; libGDX notifies both listeners.
        for (final Animal animal1: animalList) {
            animal1.addListener(new InputListener() {//sound listener
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // Comparing identity against each list position selects the sound, so sound
                    // order follows animalNameAll.
                    if (animal1 == animalList.get(0) ){
                        abloko.play(VOLUME); }
                    if (animal1 == animalList.get(1) ){
                        ananas.play(VOLUME);
                    }
                    if (animal1 == animalList.get(2) ){
                        apelsin.play(VOLUME);
                    }
                    if (animal1 == animalList.get(3) ){
                        arbuz.play(VOLUME);
                    }
                    if (animal1 == animalList.get(4) ){
                        banan.play(VOLUME);
                    }
                    if (animal1 == animalList.get(5) ){
                        chernika.play(VOLUME);
                    }
                    if (animal1 == animalList.get(6) ){
                        chernsmo.play(VOLUME);
                    }
                    if (animal1 == animalList.get(7) ){
                        chery.play(VOLUME);
                    }
                    if (animal1 == animalList.get(8) ){
                        ez.play(VOLUME);
                    }
                    if (animal1 == animalList.get(9) ){
                        ez2.play(VOLUME);
                    }
                    if (animal1 == animalList.get(10) ){
                        ezevika.play(VOLUME);
                    }
                    if (animal1 == animalList.get(11) ){
                        granat.play(VOLUME);
                    }
                    return true;
                }
            });
        }
        // The balloon pop sound is also fetched without being queued here, so it too must already
        // be loaded.
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        baloonlist= new Array();
        bottomBar = new GoodActor();
        // The bottom bar covers the 80-unit strip that the drag clamps keep pieces out of.
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        bottomBar.setSize(w,80);
        bottomBar.setPosition(0,0-0);
        mainStage.addActor(bottomBar);
        game.adsController.showAds(true);
                backTexture=game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80,80);
        // Both buttons use fixed coordinates that do not scale with w: back at x 1110 and next at
        // x 1190, both at y 630.
        back.setPosition(1110,640-10);
        back.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Navigation happens only when isChecked is true, a state the ImageButton's
                    // own click handling toggles on release.
                    if (back.isChecked()) {
                        // Stops sounds that may still be playing so they do not carry over into
                        // the menu.
                        eatingsound.stop();
                        ovazii.stop();
                        game.adsController.showInterstitial();
                        game.setScreen(new BabyFeedingMenu(game));
                    }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The click plays on press. Returning true is required for this listener to
                // receive touchUp.
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(back);
                nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80,80);
        next.setPosition(1280-90,640-10);
        next.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Works like back but moves forward to GameScreen29, stopping only the finale
                // sound.
                if (next.isChecked()) {
                    ovazii.stop();
                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen29(game));
                }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);
        camera = new OrthographicCamera();

        // The camera is given the same world size as the stage's viewport.
        camera.setToOrtho(false, (h*viewWidth/viewHeight), h);

        spawnTimer = 0;

        // One balloon every half second.
        spawnInterval = 0.5f;


    }
    @Override
    public void update(float delta) {

        // The hardware back key returns to the menu without the interstitial that the on-screen
        // back button shows.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) { eatingsound.stop();
            ovazii.stop(); game.setScreen(new BabyFeedingMenu(game));}

        camera.update();


        // Balloons start only after all twelve pieces are eaten, and spawning stops once 21 have
        // been created.
        if (flaglist.size()==animalNameAll.length) {
            if (baloonlist.size < 21) {
                spawnTimer += delta;
                // With 0.3 s frames, for example, the timer reads 0.3, then 0.6 > 0.5 spawns a
                // balloon and keeps 0.1, so the schedule does not drift.
                if (spawnTimer > spawnInterval) {
                    spawnTimer -= spawnInterval;
                    final Balloon b = new Balloon(game);
                    b.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            b.remove();
                            drop.play(VOLUME);
                            return true;
                        }
                    });
                    baloonlist.add(b);
                    mainStage.addActor (b);
                }
                // Iterates a copy of the stage's actors because remove changes the original array.
                // Any actor past the right or top edge is removed, not only balloons, and this
                // culling runs only while fewer than 21 balloons have spawned.
                for (Actor a : new Array<>(mainStage.getActors())) {
                    if (a.getX() > w || a.getY() > h) {
                        a.remove();
                    }
                }
            }
        }
    }
    @Override    public void dispose() {
        background.destroy();
        back.remove();
        for (Animal animal: animalList) {
            animal.destroy(); }
        animalList.clear();
        for (Force force: forceList) {
            force.destroy(); }
        forceList.clear();
        for (Animal flag: flaglist) {
            flag.destroy();
        }
        flaglist.clear();
        // Balloons are only dropped from the list here; disposing the stage right after releases
        // the stage and its actors.
        baloonlist.clear();
        mainStage.dispose();
        // Unloads exactly the assets queued in show. The shared sounds and menu images that show
        // fetched without queueing stay loaded.
        game.getAssetManager().unload("sounds/apple.ogg");
        game.getAssetManager().unload("sounds/pineapple.ogg"); game.getAssetManager().unload("sounds/orange.ogg"); game.getAssetManager().unload("sounds/watermelon.ogg"); game.getAssetManager().unload("sounds/banana.ogg");
        game.getAssetManager().unload("sounds/blueberry.ogg"); game.getAssetManager().unload("sounds/blackcurrant.ogg"); game.getAssetManager().unload("sounds/cherry.ogg"); game.getAssetManager().unload("sounds/lychee.ogg");
        game.getAssetManager().unload("sounds/durian.ogg"); game.getAssetManager().unload("sounds/blackberry.ogg"); game.getAssetManager().unload("sounds/pomegranate.ogg"); game.getAssetManager().unload("animation3/gusatlas.atlas");
        game.getAssetManager().unload("animation0/butteratlas.atlas");
        game.getAssetManager().unload("19slide/21atlas.atlas");
    }
}
