/*
 * A drag-and-drop feeding round: fifteen draggable item sprites each have a matching invisible
 * drop target, and all the targets sit on one spot beside a looping animated creature. show()
 * loads its assets synchronously and builds the whole stage: background, creature, targets, items
 * with drag and sound listeners, bottom bar, and back and next buttons. Dropping an item on a
 * target whose index equals its own plays an eating animation, locks the item and adds it to
 * flaglist. When flaglist holds all fifteen, a two-part finale animation starts and update()
 * begins spawning tappable balloons. dispose() destroys the actors and unloads the atlases and
 * item sounds queued in show().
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

public class GameScreen21 extends BaseScreen {
    /**
     * centerpeed0 is the looping idle creature and centerpeed is a one-shot eating animation
     * rebuilt on every accepted drop; butter and butter2 are created only in the completion
     * branch.
     */
    private AnimatedActor centerpeed,butter,butter2,centerpeed0;
    /**
     * Seconds accumulated toward the next balloon; update() subtracts spawnInterval rather than
     * resetting, so leftover time carries over.
     */
    private float spawnTimer;
    private float spawnInterval;
    /**
     * Items fed so far. Its size reaching animalNameAll.length is the completion test used both in
     * the drop handler and in update().
     */
    private ArrayList<Animal> flaglist;
    /**
     * Every balloon ever spawned. A tapped balloon only leaves the stage and stays in this list,
     * so the cap of 21 in update() counts all spawns.
     */
    private Array baloonlist;
    private Sound drop,mango,peach,raspberry;
    private TextureAtlas atlas1,atlas3;
    private TextureRegion[] frames,frames2,frames3;
    private Array<TextureRegion> framesArray,framesArray2,framesArray3;
    private ArrayList<Animal> animalList;
    private Texture backTexture;
    private Texture nextTexture;
    private TextureRegion name,name2;
    /**
     * Set to true in the completion branch of the drop handler.
     */
    private boolean alleating;
    private Sound eatingsound;
    private Action eating;


    /**
     * Written by the drop handler on each release; true once the item overlaps any target.
     */
    boolean overForce;
    private ArrayList<Force> forceList;
    private Sound grape,greipfrut,grusha,kivi,klubnika,kryzovnik,kryzovnik2,rlykva,shipovnik,sliva,tykva,zemlynika;
    private String[] animalNameAll;
    /**
     * Used as the loop counter while building the items. The listeners capture finalAnimal, not
     * this field.
     */
    int animalIndex;
    private GoodActor background;
    private Texture backgroundTexture;
    private final PuzzleBaby game;
    private Animation animation,animation2,animation3,animation0;
    private TextureRegion[] frames0;
    private Array<TextureRegion> framesArray0;
    private TextureAtlas atlas;
    private GoodActor bottomBar;
    private Force force;
    private Sound click;
    private ImageButton back;
    private ImageButton next;
    private OrthographicCamera camera;
    private Sound ovazii;
    /**
     * Volume for item-name sounds, clicks and balloon pops; the eating sound plays at 0.2 instead.
     */
    float VOLUME = 0.7f;



    public GameScreen21(final PuzzleBaby game) {
        super(game);
        this.game=game;
        create();
    }

    @Override
    public void show() {

        // Each load() only queues an asset. finishLoading() below blocks until every queued asset
        // is ready, so the get() calls after it can succeed.
        game.getAssetManager().load("21slide/19atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("animLadyB/ladybug.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr28.jpg", Texture.class);
        game.getAssetManager().load("sounds/grape.ogg", Sound.class);
        game.getAssetManager().load("sounds/grapefruit.ogg", Sound.class);
        game.getAssetManager().load("sounds/pair.ogg", Sound.class);
        game.getAssetManager().load("sounds/kiwi.ogg", Sound.class);
        game.getAssetManager().load("sounds/strawberry.ogg", Sound.class);
        game.getAssetManager().load("sounds/gooseberry.ogg", Sound.class);
        game.getAssetManager().load("sounds/cranberry.ogg", Sound.class);
        game.getAssetManager().load("sounds/rosehip.ogg", Sound.class);
        game.getAssetManager().load("sounds/plum.ogg", Sound.class);
        game.getAssetManager().load("sounds/pumpkin.ogg", Sound.class);
        game.getAssetManager().load("sounds/wildstrawberries.ogg", Sound.class);
        game.getAssetManager().load("sounds/raspberry.ogg", Sound.class);
        game.getAssetManager().load("sounds/mango.ogg", Sound.class);
        game.getAssetManager().load("sounds/peach.ogg", Sound.class);

        game.getAssetManager().finishLoading();

        // Viewport height is h and its width is h scaled by the viewWidth/viewHeight ratio. For
        // example, h of 720 with a 16:9 ratio gives a 1280-wide world.
        mainStage = new Stage(new FitViewport(h*viewWidth/viewHeight,h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the platform from handling the key itself, so update() can turn it
        // into a return to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // click, ovazii and eating are read without being queued in this method, so the manager
        // must already hold them when show() runs, or get() throws.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        eatingsound = game.getAssetManager().get("sounds/eating.ogg");
        grape = game.getAssetManager().get("sounds/grape.ogg");
        greipfrut = game.getAssetManager().get("sounds/grapefruit.ogg");
        grusha = game.getAssetManager().get("sounds/pair.ogg");
        kivi = game.getAssetManager().get("sounds/kiwi.ogg");
        klubnika = game.getAssetManager().get("sounds/strawberry.ogg");
        kryzovnik = game.getAssetManager().get("sounds/gooseberry.ogg");
        // Same path as kryzovnik, so both fields hold the one loaded Sound, and items 5 and 6 play
        // the same clip.
        kryzovnik2 = game.getAssetManager().get("sounds/gooseberry.ogg");
        rlykva = game.getAssetManager().get("sounds/cranberry.ogg");
        shipovnik = game.getAssetManager().get("sounds/rosehip.ogg");
        sliva = game.getAssetManager().get("sounds/plum.ogg");
        tykva = game.getAssetManager().get("sounds/pumpkin.ogg");
        zemlynika = game.getAssetManager().get("sounds/wildstrawberries.ogg");
        raspberry = game.getAssetManager().get("sounds/raspberry.ogg");
        mango = game.getAssetManager().get("sounds/mango.ogg");
        peach = game.getAssetManager().get("sounds/peach.ogg");


        alleating = false;


//background
        background = new GoodActor();

        backgroundTexture = game.getAssetManager().get("background/backgr28.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // The background fills from y 80 upward, leaving the bottom 80 units for the bottom bar
        // added later.
        background.setSize(w, 640);
        background.setPosition(0,80);

        mainStage.addActor(background);


        centerpeed0 = new AnimatedActor();
        atlas = game.getAssetManager().get("animLadyB/ladybug.atlas");
        // Five frames at 0.5 s each in LOOP mode give a 2.5 s idle cycle that repeats until the
        // completion branch removes this actor.
        String[] framesName0 = {"b1", "b2",  "b3",  "b4", "b5"};
        frames0 = new TextureRegion[5];
        for(int i = 0; i < frames0.length; i++ ) {
            frames0[i] = atlas.findRegion(framesName0[i]);
            frames0[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        framesArray0 = new Array<TextureRegion>(frames0);
        animation0 = new Animation(0.5f, framesArray0, Animation.PlayMode.LOOP);
        centerpeed0.setAnimation(animation0);
        centerpeed0.setOriginCenter();
        centerpeed0.setRectangleBoundary();

        // x is w/2 plus one creature width; the eating animation and the targets below are placed
        // from the same offset.
        centerpeed0.setPosition(w / 2  + centerpeed0.getWidth()*1, 250);
        mainStage.addActor(centerpeed0);


        atlas3 = game.getAssetManager().get("21slide/19atlas.atlas");

        // Order matters: index i here must line up with index i in animalNameAll, because each
        // target and item is built from the same name.
        String[] animalnameofforce = {"grape", "greipfrut", "grusha", "SSkivi", "klubnika", "kryzovnik","kryzovnik2", "rlykva", "shipovnik", "sliva","tykva","zemlynika","raspberry","mango","peach"};
        forceList = new ArrayList<Force>();
        // invisible drop targets the animals are dragged onto
        for (int i = 0; i < 15; i++) {
            force = new Force(animalnameofforce[i]);
            name = atlas3.findRegion(animalnameofforce[i]);
            force.setTexture(name);
            // Targets are shrunk to about a third of their texture size so a drop must land fairly
            // close to the spot.
            force.setWidth(force.getWidth()/3.1f);
            force.setHeight(force.getHeight()/3.1f);
            force.setOriginCenter();
            force.setRectangleBoundary();
            // An alpha(0) action hides the target while it still exists for overlap tests.
            force.addAction(Actions.alpha(0));
            forceList.add(force);
            mainStage.addActor(force);
            // Every target gets this same position, just right of the creature's x and higher up
            // at 360, so one drop spot serves all fifteen items.
            force.setPosition(w / 2 + centerpeed0.getWidth()*1.1f, 360);

        }

        //animals
        animalNameAll = new String[]{"grape", "greipfrut", "grusha", "SSkivi", "klubnika", "kryzovnik","kryzovnik2", "rlykva", "shipovnik", "sliva","tykva","zemlynika","raspberry","mango","peach"};



        flaglist = new ArrayList<Animal>();

        animalList = new ArrayList<Animal>();

        Animal animal;
        // Each item is shrunk by 1.2 and given a hand-tuned start position by index, then receives
        // the drag/drop listener and is added to the stage.
        for( animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++){
            animal = new Animal(animalNameAll[animalIndex]);

            name2 = atlas3.findRegion(animalNameAll[animalIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth()/1.2f);
            animal.setHeight(animal.getHeight()/1.2f);

            animal.setOriginCenter();
            animalList.add(animal);
            animal.setRectangleBoundary();


            // x is w/2 minus a multiple of the item's own width, which keeps items left of centre.
            // For example, width 100 with factor 2.2 gives w/2 − 220. y stays between 200 and 250.
            if(animalIndex == 0) animal.setPosition(w/2-animal.getWidth()*2.2f,230);
            if(animalIndex == 1) animal.setPosition(w/2-animal.getWidth()*2.2f,200);
            if(animalIndex == 2) animal.setPosition(w/2-animal.getWidth()*1.9f,210);
            if(animalIndex == 3) animal.setPosition(w/2-animal.getWidth()*1.9f,250);
            if(animalIndex == 4) animal.setPosition(w/2-animal.getWidth()*1.5f,240);
            if(animalIndex == 5) animal.setPosition(w/2-animal.getWidth()*1,220);
            if(animalIndex == 6) animal.setPosition(w/2-animal.getWidth()*0.2f,210);
            if(animalIndex == 7) animal.setPosition(w/2-animal.getWidth()*0.4f,230);
            if(animalIndex == 8) animal.setPosition(w/2-animal.getWidth()*1.2f,250);
            if(animalIndex == 9) animal.setPosition(w/2-animal.getWidth()*2.1f,210);
            if(animalIndex == 10) animal.setPosition(w/2-animal.getWidth()*2.3f,210);
            if(animalIndex == 11) animal.setPosition(w/2-animal.getWidth()*2.9f,220);
            if(animalIndex == 12) animal.setPosition(w/2-animal.getWidth()*2.2f,200);
            if(animalIndex == 13) animal.setPosition(w/2-animal.getWidth()*2.0f,240);
            if(animalIndex == 14) animal.setPosition(w/2-animal.getWidth()*1.1f,220);



            //animal listener
            final Animal finalAnimal = animal;
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false keeps a locked, already-fed item from taking touch focus, so
                    // this listener's drag and release handlers never run for it.
                    if(!finalAnimal.dragable)
                        return false;
                    // offsetX/Y is the grip point inside the item in local coordinates;
                    // originalX/Y is the same touch in stage coordinates.
                    finalAnimal.offsetY = y ;
                    finalAnimal.offsetX = x ;

                    finalAnimal.originalX = event.getStageX() ;
                    finalAnimal.originalY = event.getStageY() ;

                    // Keeps the item inside x 0..w and y 80..h, which puts its bottom above the
                    // 80-unit bottom bar. The drag and release handlers repeat the same clamp.
                    if (finalAnimal.getX() < 0)
                        finalAnimal.setX(0);
                    if (finalAnimal.getX() + finalAnimal.getWidth() > w)
                        finalAnimal.setX(w - finalAnimal.getWidth());
                    if (finalAnimal.getY() < 80)
                        finalAnimal.setY(80);
                    if (finalAnimal.getY() + finalAnimal.getHeight() > h)
                        finalAnimal.setY(h - finalAnimal.getHeight());

                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if(!finalAnimal.dragable)
                        return;
                    // x and y are local to the item, which moves with the finger. Moving by their
                    // difference from the grip point keeps that point under the pointer. For
                    // example, grip at 30 and pointer now at local 45 moves the item by 15.
                    finalAnimal.moveBy(x - finalAnimal.offsetX, y - finalAnimal.offsetY);
                    // Brings the dragged item above the other items while it moves.
                    finalAnimal.toFront();


                    if (finalAnimal.getX() < 0)
                        finalAnimal.setX(0);
                    if (finalAnimal.getX() + finalAnimal.getWidth() > w)
                        finalAnimal.setX(w - finalAnimal.getWidth());
                    if (finalAnimal.getY() < 80)
                        finalAnimal.setY(80);
                    if (finalAnimal.getY() + finalAnimal.getHeight() > h)
                        finalAnimal.setY(h - finalAnimal.getHeight());


                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    overForce = false;
                    // Every target is tested because they all share one spot, so a drop can
                    // overlap several. A non-matching overlap queues a return move and the loop
                    // continues, so a matching target later in the list still captures the item.
                    for (Force force : forceList) {
                        if (finalAnimal.overlaps(force, false)) {
                            overForce = true;

                            finalAnimal.toFront();

                            // Only the target whose index equals the item's index accepts it.
                            if (finalAnimal.getAnimalIndex() == force.getForceIndex()) {


                                // The origins were set to each actor's centre, so this places the
                                // item's centre on the target's centre. For example, a target at x
                                // 700 with origin x 40 and an item origin x 60 gives c = 680.
                                final float c = force.getOriginX()-finalAnimal.getOriginX()+force.getX();
                                final float d = force.getOriginY()-finalAnimal.getOriginY()+force.getY();

                                // Locks the item before its animation starts, so it can never be
                                // grabbed again or added to flaglist twice.
                                finalAnimal.dragable = false;

                                /////the animal that eats

                                centerpeed = new AnimatedActor();
                                // Four frames at 0.25 s in NORMAL mode last 1.0 s. The delay of
                                // frameDuration × 4 × duration is 0.25 × 4 × 1.0 = 1.0 s, after
                                // which the actor is removed.
                                String[] framesName = {"b6", "b7",  "b8",  "b9"};
                                frames = new TextureRegion[4];
                                for(int i = 0; i < frames.length; i++ ) {
                                    frames[i] = atlas.findRegion(framesName[i]);
                                }

                                framesArray = new Array<TextureRegion>(frames);
                                animation = new Animation(0.25f, framesArray, Animation.PlayMode.NORMAL);
                                centerpeed.setAnimation(animation);
                                centerpeed.setOriginCenter();
                                centerpeed.setRectangleBoundary();

                                // Placed at the idle creature's offset and height, so the eating
                                // frames appear over it.
                                centerpeed.setPosition(w / 2  + centerpeed.getWidth()*1, 250);
                                centerpeed.addAction(Actions.sequence(Actions.delay(animation.getFrameDuration()*4*animation.getAnimationDuration()), Actions.removeActor(centerpeed)));
                                mainStage.addActor(centerpeed);

                                // Index 10 puts the eating creature among the earlier stage
                                // children (background, idle creature, targets). Then each item
                                // still on the stage is given 200, which setZIndex clamps to the
                                // end of the list, so all items draw above the creature.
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
                                animalList.get(12).setZIndex(200);
                                animalList.get(13).setZIndex(200);
                                animalList.get(14).setZIndex(200);


                                eatingsound.play(0.2f);
                                // The 0.5 s move and the eating sequence run at the same time. The
                                // sequence scales to 0.5 over 0.3 s, then to 0.3 over 0.25 s,
                                // fades over 0.1 s and removes the item, about 0.65 s in total.
                                finalAnimal.addAction(Actions.moveTo(c,d,0.5f));
                                eating = Actions.sequence(Actions.scaleTo(.5f, .5f,0.3f),Actions.scaleTo(.3f, .3f,0.25f),Actions.fadeOut(0.1f) , Actions.removeActor());
                                finalAnimal.addAction(eating);


                                force.addAnimal(finalAnimal);


                                flaglist.add(finalAnimal);
                                // Each item can reach this line at most once because it was locked
                                // above, so the count hits fifteen exactly when the last item is
                                // fed.
                                if (flaglist.size() == animalNameAll.length) {
                                    ovazii.play();


                                    // The idle creature leaves the stage, but its width is still
                                    // read below to position the finale actors.
                                    centerpeed0.remove();



                                    atlas1 = game.getAssetManager().get("animLadyB/ladybug.atlas");
                                    // Twenty-one frames at 0.3 s give a 6.3 s animation. The
                                    // removal delay is 0.3 × 2 × 6.3 = 3.78 s.
                                    String[] framesName2 = {"bb1", "bb2", "bb3", "bb4", "bb5",  "bb6",  "bb7", "bb8", "bb9", "bb10", "bb11","bb12","bb13","bb14","bb15","bb16","bb17","bb18","bb19","bb20","bb21"};
                                    butter = new AnimatedActor();
                                    frames2 = new TextureRegion[21];
                                    for(int i = 0; i < frames2.length; i++) {
                                        frames2[i] = atlas1.findRegion(framesName2[i]);
                                        frames2[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                    }
                                    framesArray2 = new Array<TextureRegion>(frames2);
                                    animation2 = new Animation(0.3f, framesArray2, Animation.PlayMode.NORMAL);
                                    butter.setAnimation(animation2);
                                    butter.addAction(Actions.sequence(Actions.delay(animation2.getFrameDuration()*2*animation2.getAnimationDuration(), Actions.removeActor(butter))));


                                    butter.setPosition(w / 2-centerpeed0.getWidth()*0.15f , 140);
                                    mainStage.addActor(butter);

                                    // butter2 loops two frames every 0.08 s. It is parked
                                    // off-screen at (-500, -500) and, after the same 3.78 s delay
                                    // used for butter's removal, jumps to a spot just left of
                                    // centre at y 160.
                                    String[] framesName3 = {"bb22", "bb23"};
                                    butter2 = new AnimatedActor();
                                    frames3 = new TextureRegion[2];
                                    for(int i = 0; i < frames3.length; i++ ) {
                                        frames3[i] = atlas1.findRegion(framesName3[i]);
                                        frames3[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                    }

                                    framesArray3 = new Array<TextureRegion>(frames3);
                                    animation3 = new Animation(0.08f, framesArray3, Animation.PlayMode.LOOP);
                                    butter2.setPosition(-500, -500);
                                    butter2.addAction(Actions.sequence(Actions.delay(animation2.getFrameDuration() * 2 * animation2.getAnimationDuration(), Actions.moveTo(w / 2-centerpeed0.getWidth()*0.2f, 160))));
                                    butter2.setAnimation(animation3);


                                    alleating = true;
                                    mainStage.addActor(butter2);

                                }

                                // Stops scanning targets once one has accepted the item, so no
                                // return move is queued after the capture.
                                break;
                            } else if (overForce)
                                finalAnimal.addAction(Actions.moveTo(finalAnimal.originalX - finalAnimal.offsetX, finalAnimal.originalY - finalAnimal.offsetY, 0.5f));

                            // This clamp acts on the item's current position, not on the
                            // destination of any move just queued.
                            if (finalAnimal.getX() < 0)
                                finalAnimal.setX(0);
                            if (finalAnimal.getX() + finalAnimal.getWidth() > w)
                                finalAnimal.setX(w - finalAnimal.getWidth());
                            if (finalAnimal.getY() < 80)
                                finalAnimal.setY(80);
                            if (finalAnimal.getY() + finalAnimal.getHeight() > h)
                                finalAnimal.setY(h - finalAnimal.getHeight());



                        }
                    }

                }
            });

            //end of animal listener
            mainStage.addActor(animal);


        }

        // A second listener on each item plays its name sound on every touch. It always returns
        // true, even for locked items, so fed items can still be tapped for their sound. The
        // identity tests map list position to the sound, with indices 5 and 6 sharing one clip.
        for (final Animal animal1 : animalList) {
            animal1.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if(animal1==animalList.get(0)){grape.play(VOLUME);}
                    if(animal1==animalList.get(1)){greipfrut.play(VOLUME);}
                    if(animal1==animalList.get(2)){grusha.play(VOLUME);}
                    if(animal1==animalList.get(3)){kivi.play(VOLUME);}
                    if(animal1==animalList.get(4)){klubnika.play(VOLUME);}
                    if(animal1==animalList.get(5)){kryzovnik.play(VOLUME);}
                    if(animal1==animalList.get(6)){kryzovnik2.play(VOLUME);}
                    if(animal1==animalList.get(7)){rlykva.play(VOLUME);}
                    if(animal1==animalList.get(8)){shipovnik.play(VOLUME);}
                    if(animal1==animalList.get(9)){sliva.play(VOLUME);}
                    if(animal1==animalList.get(10)){tykva.play(VOLUME);}
                    if(animal1==animalList.get(11)){zemlynika.play(VOLUME);}
                    if(animal1==animalList.get(12)){raspberry.play(VOLUME);}
                    if(animal1==animalList.get(13)){mango.play(VOLUME);}
                    if(animal1==animalList.get(14)){peach.play(VOLUME);}
                    return true;
                }
            });
        }

//balloon
        drop = game.getAssetManager().get("sounds/balloon1.ogg");

        baloonlist = new Array<Actor>();
//end of balloons

        //bottom bar
        bottomBar = new GoodActor();
        bottomBar.setTexture(game.getAssetManager().<Texture>get("menu/comm.jpg"));
        // Eighty units tall at y 0, the strip below the background that the drag clamps keep items
        // above.
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);
        game.adsController.showAds(true);
        //end of bottom bar

        backTexture = game.getAssetManager().get("menu/back1.png"); // the back button
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110,630);

        back.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                click.play(VOLUME);
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click handling runs before this listener and toggles it to
                // checked, so a release over the button switches to the menu after stopping the
                // eating and completion sounds.
                if (back.isChecked()) {
                    eatingsound.stop();
                    ovazii.stop();
                    game.setScreen(new BabyFeedingMenu(game));
                }
            }});
        mainStage.addActor(back);


        nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80, 80);
        next.setPosition(1190,630);

        next.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                click.play(VOLUME);
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                // Same toggle check as back. This one stops only the completion sound before
                // moving to the next round's screen.
                if (next.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new GameScreen28(game));

                }
            }});
        mainStage.addActor(next);

        camera = new OrthographicCamera();
        // Sized to the viewport's world width and height with y pointing up.
        camera.setToOrtho(false, h*viewWidth/viewHeight, h);
        spawnTimer = 0;
        spawnInterval = 0.5f;


    }


    @Override
    public void update(float dt) {
        // The caught BACK key does the same as the back button: stop the eating and completion
        // sounds and return to the menu.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            eatingsound.stop();
            ovazii.stop();
            game.setScreen(new BabyFeedingMenu(game));
        }

        camera.update();
        // Balloons spawn only after all fifteen items are fed, and only while fewer than 21 have
        // been spawned in total.
        if ((flaglist.size() == animalNameAll.length)&&(baloonlist.size < 21)){
            spawnTimer += dt;
            if(spawnTimer > spawnInterval){
                // Subtracting keeps the overshoot. For example, 0.512 s accumulated spawns one
                // balloon and leaves 0.012 s. At most one balloon spawns per frame.
                spawnTimer -= spawnInterval;
                Balloon b = new Balloon(game);

                final Balloon finalB = b;
                // Tapping a balloon removes it from the stage and plays the pop sound; it stays
                // counted in baloonlist.
                finalB.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        finalB.remove();
                        drop.play(VOLUME);
                        return true;
                    }
                });

                baloonlist.add(b);
                mainStage.addActor(b);
            }

            // Iterates over a copy because remove() changes the stage's actor array. Any actor,
            // not only balloons, whose x passes w or whose y passes h is removed.
            for (Actor actor : new Array<>(mainStage.getActors())) {
                if (actor.getX() > w || actor.getY() > h) actor.remove();
            }

        }
    }


    @Override
    public void dispose() {
        // Actors are destroyed and the lists cleared before the stage is disposed. The atlases and
        // item sounds queued in show() are then unloaded from the shared asset manager.
        background.destroy();
        back.remove();
        for(Animal animal : animalList){
            animal.destroy();
        }
        animalList.clear();
        for(Force force : forceList){
            force.destroy();
        }
        forceList.clear();
        for( Animal animal:flaglist){
            animal.destroy();
        }
        flaglist.clear();
        game.getAssetManager().unload("animLadyB/ladybug.atlas");
        baloonlist.clear();
        mainStage.dispose();
        game.getAssetManager().unload("sounds/grape.ogg");
        game.getAssetManager().unload("sounds/grapefruit.ogg");
        game.getAssetManager().unload("sounds/pair.ogg");
        game.getAssetManager().unload("sounds/kiwi.ogg");
        game.getAssetManager().unload("sounds/strawberry.ogg");
        game.getAssetManager().unload("sounds/gooseberry.ogg");
        game.getAssetManager().unload("sounds/cranberry.ogg");
        game.getAssetManager().unload("sounds/rosehip.ogg");
        game.getAssetManager().unload("sounds/plum.ogg");
        game.getAssetManager().unload("sounds/pumpkin.ogg");
        game.getAssetManager().unload("sounds/wildstrawberries.ogg");
        game.getAssetManager().unload("21slide/19atlas.atlas");
        game.getAssetManager().unload("sounds/raspberry.ogg");
        game.getAssetManager().unload("sounds/mango.ogg");
        game.getAssetManager().unload("sounds/peach.ogg");

    }

}
