/*
 * A drag-and-drop matching screen: seven pieces from the 6slide atlas are dragged onto seven
 * translucent targets built from the same atlas. show loads the assets and builds the whole stage:
 * background, targets, pieces, seven invisible touch zones that play sounds, a bottom bar, and
 * back and next buttons. Pieces appear one at a time at the top-left corner. Each correct drop
 * snaps and locks the piece, then reveals the next one. The touch handlers and update share
 * flaglist: once it holds all seven pieces, the cheer plays and update spawns balloons that pop
 * when touched.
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

/**
 * All actors are created in show, not in the constructor, so each show builds a new stage and new
 * lists.
 */
public class GameScreen6 extends BaseScreen {

    private final PuzzleBaby game;
    /**
     * Pieces in creation order, parallel to animalNameAll; piece i is revealed once i pieces have
     * been placed.
     */
    private ArrayList<Animal> animalList;
    /**
     * Drop targets in the order of forcename in show; the reveal and z-order code in touchUp
     * addresses them by this index.
     */
    private ArrayList<Force> forceList;
    /**
     * Pieces already snapped to their target, in placement order; its size is the progress count
     * behind the next reveal, the cheer and the balloon spawning in update.
     */
    private ArrayList<Animal> flaglist;
    private String[] animalNameAll;
    private TextureAtlas atlas;
    private Texture backgroundTexture;
    private Texture backTexture;
    private Texture nextTexture;

    private GoodActor background;
    private TextureRegion name;
    private TextureRegion name2;
    private ImageButton back;
    private ImageButton next;
    private GoodActor bottomBar;
    private OrthographicCamera camera;

    int animalIndex;
    /**
     * Every balloon spawned. A touched balloon leaves the stage but stays in this list, so its
     * size counts all spawns and update caps it at 21.
     */
    private Array baloonlist;
    /**
     * Seconds between balloon spawns; spawnTimer collects frame deltas toward it.
     */
    private float spawnInterval;
    private float spawnTimer;
    /**
     * Shared volume for every play call here, in the 0 to 1 range that libGDX Sound takes.
     */
    float VOLUME = 0.7f;
    private Sound ovazii;
    private Sound click;
    private Sound drop;
    private Sound four;
    private Sound one;
    private Sound two;
    private Sound six;
    private Sound three;
    private Sound five;
    private Sound seven;
    private GoodActor song;
    /**
     * Seven invisible touch zones that play sounds; the z-order code in touchUp keeps them on top.
     */
    private ArrayList<GoodActor> soundList;
    private Force force;
    /**
     * Set by each touchUp: true when the dropped piece overlapped at least one target.
     */
    boolean overForce;
    private Sound whoosh;

    public GameScreen6(final PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        // Queues this screen's atlas, background and seven sounds; finishLoading then blocks until
        // they are ready, so the get calls below can succeed.
        game.getAssetManager().load("6slide/6atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr6.jpg", Texture.class);
        game.getAssetManager().load("sounds/spinosor.ogg", Sound.class);
        game.getAssetManager().load("sounds/diplodok.ogg", Sound.class);
        game.getAssetManager().load("sounds/trisero.ogg", Sound.class);
        game.getAssetManager().load("sounds/tyrannosaur.ogg", Sound.class);
        game.getAssetManager().load("sounds/stego.ogg", Sound.class);
        game.getAssetManager().load("sounds/parazoro.ogg", Sound.class);
        game.getAssetManager().load("sounds/pterozo.ogg", Sound.class);
        game.getAssetManager().finishLoading();
        // Reset on every show, so balloon timing starts from zero each time the screen appears.
        spawnTimer = 0;
        spawnInterval = 0.7f;

        // The world height is h and the width follows the viewWidth:viewHeight ratio, so
        // FitViewport letterboxes instead of stretching.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the key from closing the app, so update can handle it.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // click and ovazii, like balloon1 and the menu textures further down, are not queued in
        // show. They must already be in the AssetManager, because get throws for assets that are
        // not loaded.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        four = game.getAssetManager().get("sounds/spinosor.ogg");
        one = game.getAssetManager().get("sounds/diplodok.ogg");
        two= game.getAssetManager().get("sounds/trisero.ogg");
        six= game.getAssetManager().get("sounds/tyrannosaur.ogg");
        three= game.getAssetManager().get("sounds/stego.ogg");
        five= game.getAssetManager().get("sounds/parazoro.ogg");
        seven= game.getAssetManager().get("sounds/pterozo.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr6.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, h);
        // Raised by 80 so the strip below stays free for bottomBar.
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("6slide/6atlas.atlas");
        // Target region names. The loop places entry i at a fixed spot chosen by index, so
        // reordering this array moves the targets.
        String[] forcename = {"Sfour", "Sone", "Stwo", "Ssix", "Sthree", "Sfive", "Sseven"};
        forceList = new ArrayList<Force>();
        for (int i = 0; i < 7; i++) {

            force = new Force(forcename[i]);
            name = atlas.findRegion(forcename[i]);
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(name);
            // Shrinks each target to 1/1.1 of its region size. The origin is centred after the
            // resize because the snap math in touchUp uses these origins.
            force.setSize(force.getWidth() / 1.1f, force.getHeight() / 1.1f);
            force.setOriginCenter();
            force.setRectangleBoundary();
            // At 0.7 alpha the targets show as translucent outlines under the pieces.
            force.addAction(Actions.alpha(0.7f));

            forceList.add(force);
            mainStage.addActor(force);
            // For example, a 100-wide target at index 5 sits at x = w/2 + 50, y = 100. Index 6 is
            // the only one placed high, at y = 440.
            if (i == 0)
                force.setPosition(w / 2f - force.getWidth() / 2f, 130);
            if (i == 1)
                force.setPosition(w / 14f, 100);
            if (i == 2)
                force.setPosition(w / 5f, 100);
            if (i == 3)
                force.setPosition(w / 2f, 110);
            if (i == 4)
                force.setPosition(w / 2f - force.getWidth() / 2.1f, 100);
            if (i == 5)
                force.setPosition(w / 2f + force.getWidth() / 2f, 100);
            if (i == 6)
                force.setPosition(w / 2f - force.getWidth() / 3f, 440);
        }

        // Same order as forcename without the S prefix, so piece i and target i share an index.
        // Its length, seven, is the completion count.
        animalNameAll = new String[]{"four", "one", "two", "six", "three", "five", "seven"};
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();
        animalIndex = 0;
        while (animalIndex < animalNameAll.length) {
            final Animal animal = new Animal(animalNameAll[animalIndex]);
            name2 = atlas.findRegion(animalNameAll[animalIndex]);
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth() / 1.1f);
            animal.setHeight(animal.getHeight() / 1.1f);
            // Pieces wait at half scale; dragging one, or dropping it on a target, scales it back
            // to 1.
            animal.addAction(Actions.scaleTo(.5f, .5f));
            animal.setOriginCenter();
            // Off-screen parking spot; a piece stays here until the reveal code moves it.
            animal.setPosition(-500, 560);
            animalList.add(animal);
            // flaglist is still empty while pieces are built, so this runs on each iteration. It
            // keeps piece 0 at the left edge with its top at h + 40.
            if (flaglist.size() == 0)
                animalList.get(0).setPosition(0, h - animalList.get(0).getHeight()+40);
            animal.setRectangleBoundary();
            animal.addListener(new InputListener() {
                                   @Override
                                   public boolean touchDown(InputEvent event, float givenX, float givenY, int pointer, int button) {
                                       // Returning false for locked pieces means this listener
                                       // gets no drag or up events for them. Returning true below
                                       // routes the rest of the touch here.
                                       if (!animal.dragable) return false;
                                       // givenX and givenY are local to the piece, so the offsets
                                       // record where it was grabbed. The stage coordinates are
                                       // kept for the return slide in touchUp.
                                       animal.offsetY = givenY;
                                       animal.offsetX = givenX;
                                       animal.originalX = event.getStageX();
                                       animal.originalY = event.getStageY();
                                       // Keeps the piece within x from 0 to w minus its width, and
                                       // y from 80 (the top of bottomBar's 80-unit strip) to h
                                       // minus its height. For example, a piece at x = -30 moves
                                       // to x = 0.
                                       if (animal.getX() < 0)
                                           animal.setX(0);
                                       if (animal.getX() + animal.getWidth() > w)
                                           animal.setX(w - animal.getWidth());
                                       if (animal.getY() < 80)
                                           animal.setY(80);
                                       if (animal.getY() + animal.getHeight() > h)
                                           animal.setY(h - animal.getHeight());
                                       return true;
                                   }

                                   @Override
                                   public void touchDragged(InputEvent event, float givenX, float givenY,int pointer) {
                                       if (!animal.dragable) return;
                                       // Moving by the current local touch point minus the grab
                                       // offset keeps the grabbed spot under the finger. A drag 15
                                       // units right of that spot moves the piece 15 right.
                                       animal.moveBy(givenX - animal.offsetX, givenY - animal.offsetY);
                                       animal.addAction(Actions.scaleTo(1f, 1f));

                                       // Brings the dragged piece above the other pieces and
                                       // targets.
                                       animal.toFront();

                                       // Same clamp as in touchDown, applied after every move.
                                       if (animal.getX() < 0)
                                           animal.setX(0);
                                       if (animal.getX() + animal.getWidth() > w)
                                           animal.setX(w - animal.getWidth());
                                       if (animal.getY() < 80)
                                           animal.setY(80);
                                       if (animal.getY() + animal.getHeight() > h)
                                           animal.setY(h - animal.getHeight());
                                   }

                                   @Override
                                   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                  // The first target that overlaps the piece and has an equal
                                  // index ends the handler early, so the return-or-clamp code
                                  // below is skipped.
                                  overForce=false;
                                       for (Force force : forceList) {
                                           if (animal.overlaps(force, false)) {
                                               overForce = true;
                                               animal.toFront();
                                               animal.addAction(Actions.scaleTo(1f, 1f));
                                               if (animal.getAnimalIndex() == force.getForceIndex()) {
                                                   // Aligns the two origins. For example, a target at x
                                                   // = 300 with originX 100 and a piece with originX 80
                                                   // give x1 = 320, so both centres meet at 400.
                                                   float x1 = force.getOriginX() - animal.getOriginX() + force.getX();
                                                   float y1 = force.getOriginY() - animal.getOriginY() + force.getY();
                                                   // Locking the piece makes its drag listener refuse
                                                   // later touches.
                                                   animal.dragable = false;
                                                   animal.addAction(Actions.moveTo(x1, y1, .5f));
                                                   force.addAnimal(animal);
                                                   flaglist.add(animal);

                                                   // The new size of flaglist is the index of the next
                                                   // piece to reveal. After the third match, size 3
                                                   // moves animalList.get(3) to the top-left spot. The
                                                   // seventh match has no piece left to reveal.
                                                   if (flaglist.size() == 1)
                                                       animalList.get(1).setPosition(0, h - animalList.get(1).getHeight()+40);

                                                   if (flaglist.size() == 2)
                                                       animalList.get(2).setPosition(0, h - animalList.get(2).getHeight()+40);
                                                   if (flaglist.size() == 3)
                                                       animalList.get(3).setPosition(0, h - animalList.get(3).getHeight()+40);
                                                   if (flaglist.size() == 4)
                                                       animalList.get(4).setPosition(0, h - animalList.get(4).getHeight()+40);
                                                   if (flaglist.size() == 5)
                                                       animalList.get(5).setPosition(0, h - animalList.get(5).getHeight()+40);
                                                   if (flaglist.size() == 6)
                                                       animalList.get(6).setPosition(0, h - animalList.get(6).getHeight()+40);

                                                   // These values all exceed the stage's actor count,
                                                   // so each call moves the actor to the end of the
                                                   // draw order. The final stacking therefore follows
                                                   // the order of the calls: target 0, piece 0, target
                                                   // 1 and so on, with each piece drawn just above its
                                                   // target.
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

                                                   // Called last, so the invisible sound zones end
                                                   // above every target and piece and still take
                                                   // touches.
                                                   soundList.get(0).setZIndex(900);
                                                   soundList.get(1).setZIndex(900);
                                                   soundList.get(2).setZIndex(900);
                                                   soundList.get(3).setZIndex(900);
                                                   soundList.get(4).setZIndex(900);
                                                   soundList.get(5).setZIndex(900);
                                                   soundList.get(6).setZIndex(900);

                                                   // Only the seventh match reaches this, so the cheer
                                                   // plays once per completion. update uses the same
                                                   // count to start the balloons.
                                                   if (flaglist.size() == animalNameAll.length) {

                                                       ovazii.play(VOLUME);
                                                 }

                                                   return;
                                               }

                                           }
                                       }
                                       // The piece overlapped a target but matched none, so it
                                       // slides back to its touchDown stage point minus the grab
                                       // offset and shrinks to half. For example, touched at stage
                                       // (300, 500) at local (40, 60), it returns to (260, 440). A
                                       // drop over empty space leaves it where it fell, at full
                                       // size.
                                       if(overForce){
                                           animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, .5f));
                                           animal.addAction(Actions.scaleTo(.5f, .5f));
                                       }

                                       // Clamp again, so a piece dropped away from any target
                                       // stays on screen above the bar.
                                       if (animal.getX() < 0)
                                           animal.setX(0);
                                       if (animal.getX() + animal.getWidth() > w)
                                           animal.setX(w - animal.getWidth());
                                       if (animal.getY() < 80)
                                           animal.setY(80);
                                       if (animal.getY() + animal.getHeight() > h)
                                           animal.setY(h - animal.getHeight());
                                   }
                               }
            );

            // Added after the pieces' loop has set their parking positions, so each piece starts
            // off-screen except the first.
            mainStage.addActor(animal);

            animalIndex++;
        }
        // Built after the pieces. The z-order code in touchUp reads this list only on a touch, by
        // which time show has filled it.
        soundList=new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            song = new GoodActor();
            // Alpha 0 (set below) hides the shared texture while the zone stays on the stage.
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
            // Sizes and positions are fixed world coordinates, not fractions of w like the
            // targets.
            if (i == 0) {
                song.setSize(100, 370);
                song.setPosition(140, 100);
            }
            if (i == 1) {
                song.setSize(200, 180);
                song.setPosition(260, 120);
            }
            if (i == 2) {
                song.setSize(320, 190);
                song.setPosition(450, 100);
            }
            if (i == 3) {
                song.setSize(200, 210);
                song.setPosition(890, 100);
            }
            if (i == 4) {
                song.setSize(290, 140);
                song.setPosition(550, 480);
            }
            if (i == 5) {
                song.setSize(230, 120);
                song.setPosition(470, 310);
            }
            if (i == 6) {
                song.setSize(140, 140);
                song.setPosition(830, 280);
            }
            song.addAction(Actions.alpha(0));
            soundList.add(song);
            mainStage.addActor(song);
        }
        for (final GoodActor soun : soundList) {
            soun.addListener(new InputListener() {
                                 @Override
                                 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                     // Zones map to sounds as 0 one, 1 two, 2 three, 3 five, 4
                                     // seven, 5 four, 6 six, which is not the forcename order.
                                     if (soun == soundList.get(0))
                                         one.play(VOLUME);
                                     if (soun == soundList.get(1))
                                         two.play(VOLUME);
                                     if (soun == soundList.get(2))
                                         three.play(VOLUME);
                                     if (soun == soundList.get(3))
                                         five.play(VOLUME);
                                     if (soun == soundList.get(4))
                                         seven.play(VOLUME);
                                     if (soun == soundList.get(5))
                                         four.play(VOLUME);
                                     if (soun == soundList.get(6))
                                         six.play(VOLUME);
                                     return true;
                                 }
                             }
            );

        }
        // A second listener on each piece gets the same touchDown as the drag listener, locked
        // pieces included, so tapping a placed piece still plays its sound.
        for (final Animal animal1:animalList){
            animal1.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Each name plays the sound stored in the field of the same name in show.
                    if(animal1.getAnimalName()=="four")
                        four.play(VOLUME);
                    if(animal1.getAnimalName()=="one")
                        one.play(VOLUME);
                    if(animal1.getAnimalName()=="two")
                        two.play(VOLUME);
                    if(animal1.getAnimalName()=="six")
                        six.play(VOLUME);
                    if(animal1.getAnimalName()=="three")
                        three.play(VOLUME);
                    if(animal1.getAnimalName()=="five")
                        five.play(VOLUME);
                    if(animal1.getAnimalName()=="seven")
                        seven.play(VOLUME);
                    return true;
                }
            });
        }


        // Played when a balloon is touched and removed.
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        baloonlist = new Array<Balloon>();
        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        // Matches the 80-unit floor that the drag clamps keep pieces above.
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);
        game.adsController.showAds(true);
        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        // Back and next sit side by side at fixed world coordinates, 80 units apart.
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
                             @Override
                             public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                 // The button's own click handling toggles isChecked on a
                                 // completed tap before this listener runs. A press dragged off
                                 // the button therefore does not leave the screen.
                                 if (back.isChecked()) {
                                     // Stops the cheer so it does not carry over into the menu.
                                     ovazii.stop();
                                     game.setScreen(new BabyPuzzleMenu(game));
                                 }
                             }

                             @Override
                             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                                 // Clicks on press. The screen changes only in touchUp.
                                 click.play(VOLUME);
                                 return true;
                             }
                         }
        );
        mainStage.addActor(back);

        nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80, 80);
        next.setPosition(1190, 630);
        next.addListener(new InputListener() {
                             @Override
                             public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                                 if (next.isChecked()) {
                                     // Same cleanup as back, then moves on to GameScreen7.
                                     ovazii.stop();
                                     game.setScreen(new GameScreen7(game));
                                 }
                             }

                             @Override
                             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                                 click.play(VOLUME);
                                 return true;
                             }
                         }
        );
        mainStage.addActor(next);
        // A separate camera with its own w by h projection; the stage uses the FitViewport from
        // show.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);
    }
    @Override
    public void update(float dt) {
        // Handles the BACK key caught in show in the same way as the on-screen back button.
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {

            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }

        camera.update();
        // Balloons spawn only after all seven pieces are placed, and stop once 21 have spawned,
        // counting popped ones.
        if(flaglist.size() == animalNameAll.length&&baloonlist.size<21){

            spawnTimer += dt;
            // Subtracting the interval keeps the remainder. For example, a timer of 0.72 spawns a
            // balloon and carries 0.02 into the next frame.
            if (spawnTimer > spawnInterval) {
                spawnTimer = spawnTimer - spawnInterval;
                final Balloon b=new Balloon(game);
                b.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Removal takes the balloon off the stage only; baloonlist still counts
                        // it.
                        b.remove();
                        drop.play(VOLUME);
                        return true;
                    }
                });
                baloonlist.add(b);
                mainStage.addActor(b);
            }
            // Iterates over a copy, because actor.remove changes the stage's actor array during
            // the loop.
            Array<Actor> actorList = new Array<>(mainStage.getActors());
            for (Actor actor : actorList) {

                // Applies to every stage actor, not only balloons: anything with x past w or y
                // past h is removed.
                if (actor.getX() > w || actor.getY() > h) {
                    actor.remove();
                }
            }
        }
    }

    @Override
    public void dispose() {
        // Destroys the actors built in show and empties their lists.
        background.destroy();
        back.remove();
        for (Animal a : animalList) {
            a.destroy();
        }
        animalList.clear();
        for (Force f : forceList) {
            f.destroy();
        }
        forceList.clear();
        for (Animal f : flaglist) {
            f.destroy();
        }
        flaglist.clear();
        for (GoodActor g : soundList) {
            g.destroy();
        }
        soundList.clear();
        for (GoodActor g : soundList) {
            g.destroy();
        }
        soundList.clear();
        // Unloads the atlas and the seven sounds that show queued.
        game.getAssetManager().unload("6slide/6atlas.atlas");
        baloonlist.clear();
        // Disposes the stage built in show, so the next show must build a new one.
        mainStage.dispose();
        game.getAssetManager().unload("sounds/spinosor.ogg");
        game.getAssetManager().unload("sounds/diplodok.ogg");
        game.getAssetManager().unload("sounds/trisero.ogg");
        game.getAssetManager().unload("sounds/tyrannosaur.ogg");
        game.getAssetManager().unload("sounds/stego.ogg");
        game.getAssetManager().unload("sounds/parazoro.ogg");
        game.getAssetManager().unload("sounds/pterozo.ogg");


    }

}
