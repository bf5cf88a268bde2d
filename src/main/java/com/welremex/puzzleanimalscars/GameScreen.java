/*
 * Runs one puzzle level in which eleven animal pieces are dragged onto matching semi-transparent
 * silhouettes over a background. show loads assets, builds the stage from bottom to top
 * (background, silhouettes, hidden sound hot spots, pieces, bottom bar, buttons) and wires the
 * listeners, which share forceList, animalList, soundList and flaglist. Pieces are revealed one at
 * a time at the top-left: each correct drop appends to flaglist, and its new size picks the next
 * piece to show. When flaglist holds every piece, a completion sound plays and update starts
 * spawning tappable balloons. The back and next buttons leave for the menu or the next level.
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
 * w, h, viewWidth, viewHeight and mainStage are not declared here; they come from BaseScreen.
 */
public class GameScreen extends BaseScreen {
    private final PuzzleBaby game;
    /**
     * Raw libGDX Array of every Balloon spawned. Entries are not removed when a balloon leaves the
     * stage, so its size counts all spawns.
     */
    private Array baloonlist;
    /**
     * Seconds accumulated since the last balloon, and the gap between balloons; show resets both.
     */
    private float spawnTimer, spawnInterval;
    private Texture backgroundTexture;
    private GoodActor background;
    private ImageButton back, next;
    public ImageButton volume;
    private Texture backTexture,  nextTexture;
    private TextureRegion name;
    private  TextureRegion name2;
    private OrthographicCamera camera;
    private TextureAtlas atlas;
    private GoodActor song;
    /**
     * Scratch reference for the silhouette being built in show. The for-each in touchUp declares
     * its own local of the same name.
     */
    private  Force force;
    /**
     * Twelve invisible rectangles over the background. Each one's list position, not its texture,
     * decides which sound it plays.
     */
    private ArrayList<GoodActor> soundList;
    private String[] animalNameAll;
    private ArrayList<Force> forceList;
    private ArrayList <Animal> animalList;
    /**
     * Pieces already dropped on their matching silhouette, in drop order. Its size decides which
     * piece appears next and whether the level is complete.
     */
    private ArrayList <Animal> flaglist;
private  Sound drop, click, ovazii, girafe, elephant, zebra, lion, bear, dear, eargle, orangutang, snake, turtle, zebra2
        , whoosh;
private  GoodActor bottomBar;
/**
 * Set by whichever piece is being released: true when it overlaps at least one silhouette,
 * matching or not.
 */
boolean overForce;
    /**
     * Volume passed to the animal, click and balloon sounds.
     */
    float VOLUME = 0.7f;

    /**
     * Loop counter of the piece-building loop. The listeners capture the local animal, so they do
     * not depend on this value afterwards.
     */
    int animalIndex;
    public GameScreen(PuzzleBaby game){
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        // Queues this level's atlas and background. finishLoading below blocks until they, and
        // anything else queued, are ready, so the get calls that follow can succeed.
        this.game.getAssetManager().load("1slide/1atlas.atlas", TextureAtlas.class);
        this.game.getAssetManager().load("background/backgr1.jpg", Texture.class);




        this.game.getAssetManager().finishLoading();

        // Stage width follows height by viewWidth/viewHeight, so the aspect ratio is kept, and
        // every layout value below is in these stage units.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight,h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the system from handling it, so update can send it to the menu
        // instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // sounds
        this.click = game.getAssetManager().get("sounds/click.ogg");
        // These sounds are not queued in this method. AssetManager.get only returns loaded assets,
        // so they must already be loaded when this screen is shown.
        this.ovazii= game.getAssetManager().get("sounds/ovazii.ogg");
        this.girafe= game.getAssetManager().get("sounds/giraffe.ogg");
        this.elephant= game.getAssetManager().get("sounds/elephant.ogg");
        this.zebra= game.getAssetManager().get("sounds/zebra.ogg");
        this.lion= game.getAssetManager().get("sounds/lion.ogg");
        this.bear= game.getAssetManager().get("sounds/bear.ogg");
        this.dear= game.getAssetManager().get("sounds/deer.ogg");
        this.eargle= game.getAssetManager().get("sounds/eargle.ogg");
        this.orangutang= game.getAssetManager().get("sounds/gorilla.ogg");
        this.snake= game.getAssetManager().get("sounds/snake.ogg");
        this.turtle= game.getAssetManager().get("sounds/turtle.ogg");
        this.zebra2= game.getAssetManager().get("sounds/zebra.ogg");

        background  = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr1.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, h);
        // Raised by 80 so it sits above the 80-unit bottom bar added later.
        background.setPosition(0,80);
        mainStage.addActor(background);

        // the level's atlas
        atlas = game.getAssetManager().get("1slide/1atlas.atlas");

        // the silhouettes' region names in the atlas
        String[]forceName = {"Sgirafe", "Selephant", "Szebra", "Slion", "Sbear", "Sdear", "Seargle", "Sorangutang", "Ssnake",
                "Sturtle", "Szebra2"};

        forceList = new ArrayList<Force>();
        // The loop index i ties each entry of forceName to its list position and to the placement
        // chosen below. forceList is later read by position when restacking, in step with
        // animalList.
        for (int i = 0; i < 11; i++) {
            force = new Force(forceName[i]);
            name = atlas.findRegion(forceName[i]);
            name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(name);
            // The shrink by 1.2 happens before positioning, so the offsets below use the reduced
            // width. For example, a 360-wide region becomes 300 wide, and i == 0 puts its left
            // edge at w/2 - 150, centring it.
            force.setSize(force.getWidth() / 1.2f, force.getHeight() / 1.2f);
            // A centred origin lets touchUp line up a piece's centre with this one's.
            force.setOriginCenter();
            force.setRectangleBoundary();
            // Alpha is set through an action, so it reaches 0.7 on the next stage update rather
            // than at once.
            force.addAction(Actions.alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);

            if (i == 0) {
                force.setPosition(w / 2f - force.getWidth() / 2f, 100);
            }
            if (i == 1) {
                force.setPosition(w / 11f, 100);
            }
            if (i == 2) {
                force.setPosition(w / 2f - force.getWidth() / 6f, 100);
            }
            if (i == 3) {
                force.setPosition(w / 2f - force.getWidth() / 2f, 100);
            }
            if (i == 4) {
                force.setPosition(w / 2f - force.getWidth() * 1.2f, 100);
            }
            if (i == 5) {
                force.setPosition(w / 2f + force.getWidth() / 3f, 100);
            }
            if (i == 6) {
                force.setPosition(w / 1.3f - force.getWidth() / 2f, 460);
            }
            if (i == 7) {
                force.setPosition(w / 2f + force.getWidth() / 3f, 100);
            }
            if (i == 8) {
                force.setPosition(w / 2f + force.getWidth(), 90);
            }
            if (i == 9) {
                force.setPosition(w / 2f - force.getWidth() / 2f, 90);
            }
            if (i == 10) {
                force.setPosition(w / 15f, 90);
            }
        }


        // invisible touch areas that play the animal sounds
        soundList= new ArrayList<GoodActor>();
        // Twelve hot spots cover eleven animals: indexes 10 and 11 both play zebra2. Sizes and
        // positions are fixed stage units, not derived from w or h.
        for (int i=0;i<12;i++){
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));

            if (i==0){
                song.setSize(120,190);
                song.setPosition(560,410);
            }
            if (i==1){
                song.setSize(320,170);
                song.setPosition(150,240);
            }
            if (i==2){
                song.setSize(170,130);
                song.setPosition(880,270);
            }
            if (i==3){
                song.setSize(160,160);
                song.setPosition(560,250);
            }
            if (i==4){
                song.setSize(190,110);
                song.setPosition(550,120);
            }
            if (i==5){
                song.setSize(95,95);
                song.setPosition(760,280);
            }
            if (i==6){
                song.setSize(180,110);
                song.setPosition(880,490);
            }
            if (i==7){
                song.setSize(140,180);
                song.setPosition(760,90);
            }
            if (i==8){
                song.setSize(80,180);
                song.setPosition(930,90);
            }
            if (i==9){
                song.setSize(100,140);
                song.setPosition(460,140);
            }
            if (i==10){
                song.setSize(80,140);
                song.setPosition(140,120);
            }
            if (i==11){
                song.setSize(200,140);
                song.setPosition(210,90);
            }
            // Alpha 0 hides the texture, but scene2d hit testing ignores alpha, so the rectangles
            // still catch touches.
            song.addAction(Actions.alpha(0f));

            soundList.add(song);
            mainStage.addActor(song);
        }







        animalNameAll= new String[]{"girafe", "elephant", "zebra", "lion", "bear", "dear", "eargle", "orangutang",
                "snake", "turtle","zebra2"};
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();
        // Each piece takes the atlas region of the same name. The listener below closes over the
        // local animal, so each handler works on its own piece.
        for (animalIndex =0;animalIndex< animalNameAll.length;animalIndex++){
            // create the piece
              Animal animal=new Animal(animalNameAll[animalIndex]);
              name2 = atlas.findRegion(animalNameAll[animalIndex]);
              // smooth the scaled image

            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
              animal.setTexture(name2);

            animal.setSize(animal.getWidth()/1.2f,animal.getHeight()/1.2f);
            // Pieces 0-3, 5, 9 and 10 start at half scale, while 4, 6, 7 and 8 keep full scale.
            // Dragging brings any piece back to full scale.
            if (animalIndex<4 || animalIndex==5 || animalIndex>8) {
                animal.addAction(Actions.scaleTo(0.5f,0.5f));
            }
            animal.setOriginCenter();

            // park the piece off screen
              animal.setPosition(-500,500);
            // add it to animalList
              animalList.add(animal);

              // flaglist stays empty for the whole loop, so every pass re-places piece 0 at x 0
              // with y = h - height + 80. It is the only piece brought on screen here; the others
              // stay parked at (-500, 500) until revealed.
              if (flaglist.size()==0) {
                  animalList.get(0).setPosition(0, h - animalList.get(0).getHeight()+80);
              }
                animal.setRectangleBoundary();
            // Drag handling. The clamps keep the piece's unscaled box inside x 0..w and y 80..h,
            // which keeps it off the bottom bar.
            animal.addListener(new InputListener()  {
                public boolean touchDown(InputEvent event, float ex, float ey, int pointer, int button) {
                    // Returning false for a placed piece declines the touch, so this listener gets
                    // no drag or release for it. The sound listener added later still gets the
                    // touchDown.
                    if (!animal.dragable) { return false;}
                    // ex and ey are local to the piece. They let touchDragged keep the grab point
                    // under the finger, and together with the stage-space touch point they let
                    // touchUp send the piece back.
                    animal.offsetY = ey;
                    animal.offsetX = ex;
                    animal.originalX=event.getStageX();
                    animal.originalY=event.getStageY();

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
                public void touchDragged(InputEvent event, float ex, float ey, int pointer)  {
                    if (!animal.dragable) { return;}

                     // Drag coordinates are local too, so the piece moves by the finger's distance
                     // from the grab point. For example, grabbed at (40,30) and now at (55,20), it
                     // moves by (15,-10).
                     animal.moveBy(ex -  animal.offsetX, ey - animal.offsetY);
                     // Scaling up and calling toFront on every drag event let a half-size piece
                     // grow to full size and draw above the rest while held.
                     animal.addAction(Actions.scaleTo(1f,1f));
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

                // Drop handling. The first silhouette that both overlaps and matches wins and ends
                // the handler; silhouettes that overlap but don't match only set overForce.
                public void touchUp(InputEvent event, float ex, float ey, int pointer, int button) {
                    overForce = false;
                    for (Force force : forceList) {
                        if (animal.overlaps(force, false)) {
                            overForce = true;
                            animal.toFront();
                            animal.addAction(Actions.scaleTo(1f,1f));

                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                // Both origins are centres, so this puts the piece's centre on the
                                // silhouette's. A silhouette at (400,100) sized 200x300 has origin
                                // (100,150), and a piece of 180x280 has origin (90,140), giving x
                                // = 100 - 90 + 400 = 410 and y = 150 - 140 + 100 = 110.
                                float x = force.getOriginX() - animal.getOriginX() + force.getX();
                                float y = force.getOriginY() - animal.getOriginY() + force.getY();
                                // Locking the piece before the 0.5 s move means it can no longer
                                // be dragged off its silhouette.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(x,y,0.5f));
                                force.addAnimal(animal);
                                flaglist.add(animal);

                                // The new flaglist size n reveals animalList[n] at the left edge,
                                // with y = h - height + 50 for pieces 1 to 3 and y = h - height
                                // for 4 to 10. After the eleventh drop n is 11 and nothing more is
                                // revealed.
                                if (flaglist.size() == 1) {
                                    animalList.get(1).setPosition(0, h - animalList.get(1).getHeight()+50);
                                }

                                if (flaglist.size() == 2) {
                                    animalList.get(2).setPosition(0, h - animalList.get(2).getHeight()+50);
                                } if (flaglist.size() == 3) {
                                    animalList.get(3).setPosition(0, h - animalList.get(3).getHeight()+50);
                                } if (flaglist.size() == 4) {
                                    animalList.get(4).setPosition(0, h - animalList.get(4).getHeight());
                                } if (flaglist.size() == 5) {
                                    animalList.get(5).setPosition(0, h - animalList.get(5).getHeight());
                                } if (flaglist.size() == 6) {
                                    animalList.get(6).setPosition(0, h - animalList.get(6).getHeight());
                                } if (flaglist.size() == 7) {
                                    animalList.get(7).setPosition(0, h - animalList.get(7).getHeight());
                                } if (flaglist.size() == 8) {
                                    animalList.get(8).setPosition(0, h - animalList.get(8).getHeight());
                                }
                                if (flaglist.size() == 9) {
                                    animalList.get(9).setPosition(0, h - animalList.get(9).getHeight());
                                }
                                if (flaglist.size() == 10) {
                                    animalList.get(10).setPosition(0, h - animalList.get(10).getHeight());
                                }




                                // Restacking after each drop. setZIndex puts an actor last among
                                // its parent's children when the index is at or past their count,
                                // so where these values exceed that count, the order of the calls
                                // sets the stacking, not the numbers.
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
                                forceList.get(5).setZIndex(160);
                                animalList.get(5).setZIndex(165);
                                forceList.get(6).setZIndex(210);
                                animalList.get(6).setZIndex(210);
                                forceList.get(7).setZIndex(180);
                                animalList.get(7).setZIndex(185);
                                forceList.get(8).setZIndex(200);
                                animalList.get(8).setZIndex(205);
                                forceList.get(9).setZIndex(200);
                                animalList.get(9).setZIndex(205);
                                forceList.get(10).setZIndex(100);
                                animalList.get(10).setZIndex(105);

                                // These values are larger still and come after the pieces and
                                // silhouettes. Wherever that clamping applies, the hot spots end
                                // up above both, so once a piece is placed, taps in their areas
                                // reach them first.
                                soundList.get(0).setZIndex(900);
                                soundList.get(1).setZIndex(900);
                                soundList.get(3).setZIndex(900);
                                soundList.get(5).setZIndex(900);
                                soundList.get(6).setZIndex(900);
                                soundList.get(7).setZIndex(900);
                                soundList.get(8).setZIndex(900);
                                soundList.get(2).setZIndex(900);
                                soundList.get(10).setZIndex(900);
                                soundList.get(9).setZIndex(1900);
                                soundList.get(4).setZIndex(1000);
                                soundList.get(11).setZIndex(1000);
                                // Every name now has a placed piece, so the completion sound
                                // plays. update starts spawning balloons on this same condition.
                                if (flaglist.size()==animalNameAll.length){
                                    ovazii.play();
                                }
                                // Returning skips the send-back and clamping below, which would
                                // work against the moveTo toward the silhouette.
                                return;
                            }
                        }
                    }

                    // Overlapping only wrong silhouettes sends the piece back to about where it
                    // was picked up (stage touch point minus local grab offset) and halves it
                    // again; pieces 4, 6, 7 and 8 are set to full scale each time this runs. A
                    // piece dropped over no silhouette stays where released, at full scale.
                    if (overForce) {
                        animal.addAction( Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                        animal.addAction(Actions.scaleTo(0.5f,0.5f));

                        animalList.get(4).addAction(Actions.scaleTo(1f,1f));
                        animalList.get(6).addAction(Actions.scaleTo(1f,1f));
                        animalList.get(7).addAction(Actions.scaleTo(1f,1f));
animalList.get(8).addAction(Actions.scaleTo(1f,1f));
                    }
                    // This clamp uses the current position, before the moveTo above has run.
                    if (animal.getX() < 0 ) {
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

        // Each hot spot plays a sound chosen by its list position. Returning true takes the touch.
        for (GoodActor soun : soundList) {

                soun.addListener(new InputListener() {

                    public boolean touchDown(InputEvent event, float ex, float ey, int pointer, int button) {

                        if (soun == soundList.get(0)) {
                            girafe.play(VOLUME);
                        }
                        if (soun == soundList.get(1)) {
                            elephant.play(VOLUME);
                        }
                        if (soun == soundList.get(2)) {
                            zebra.play(VOLUME);
                        }
                        if (soun == soundList.get(3)) {
                            lion.play(VOLUME);
                        }
                        if (soun == soundList.get(4)) {
                            turtle.play(VOLUME);
                        }
                        if (soun == soundList.get(5)) {
                            dear.play(VOLUME);
                        }
                        if (soun == soundList.get(6)) {
                            eargle.play(VOLUME);
                        }
                        if (soun == soundList.get(7)) {
                            orangutang.play(VOLUME);
                        }
                        if (soun == soundList.get(8)) {
                            snake.play(VOLUME);
                        }
                        if (soun == soundList.get(9)) {
                            bear.play(VOLUME);
                        }
                        if (soun == soundList.get(10)) {
                            zebra2.play(VOLUME);
                        }
                        if (soun == soundList.get(11)) {
                            zebra2.play(VOLUME);
                        }
                        return true;
                    }


                });

        }
        // A second listener on each piece plays its sound on every touch, including taps on placed
        // pieces whose drag listener declines them.
        for (Animal animal : animalList) {

            animal.addListener(new InputListener() {

                public boolean touchDown(InputEvent event, float ex, float ey, int pointer, int button) {
                    // == compares references, so a branch only fires when getAnimalName returns
                    // the same interned literal that came from animalNameAll.
                    if (animal.getAnimalName() == "girafe") {
                        girafe.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "elephant") {
                        elephant.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "zebra") {
                        zebra.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "lion") {
                        lion.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "turtle") {
                        turtle.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "dear") {
                        dear.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "eargle") {
                        eargle.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "orangutang") {
                        orangutang.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "snake") {
                        snake.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "bear") {
                        bear.play(VOLUME);
                    }
                    if (animal.getAnimalName() == "zebra2") {
                        zebra2.play(VOLUME);
                    }
                    return true;
                }


            });
        }

        //ballon
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        // Only update adds balloons, and only after completion; drop plays when one is tapped.
        baloonlist = new Array<Balloon>();



        // bottom bar
        bottomBar  = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        // 80 units high, the same floor used by the background offset and the drag clamps.
        bottomBar.setSize(w,80);
        bottomBar.setPosition(0,0);
        mainStage.addActor(bottomBar);

        //ADS
        game.adsController.showAds(true);

//Back arrow button to return to the menu screen
        this.backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {
            // Button's own click listener, registered in its constructor ahead of this one, flips
            // the checked state on a completed tap. By this touchUp isChecked is therefore true
            // and the screen changes; the completion sound is stopped first so it does not carry
            // over.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (back.isChecked()) {
                        ovazii.stop();
                        game.setScreen(new BabyPuzzleMenu(game));
                    }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(back);
        // next level arrow button to next Puzzle screen
        nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80, 80);
        next.setPosition(1190, 630);
        next.addListener(new InputListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (next.isChecked()) {
                    ovazii.stop();
                    // Same pattern as the back button, moving on to GameScreen2.
                    game.setScreen(new GameScreen2(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);


        //Camera
        this.camera = new OrthographicCamera();
        // Same size as the stage viewport.
        camera.setToOrtho(false,h * viewWidth / viewHeight, h);
        spawnTimer=0;
        // One balloon about every 0.95 seconds once the level is complete.
        spawnInterval= 0.95f;
    }
    @Override
    public void update(float delta) {


        // The hardware BACK key, caught in show, leads to the menu the same way the back button
        // does.
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }
// ballon
        if (flaglist.size()==animalNameAll.length && baloonlist.size<21) {
            // Runs only once all pieces are placed and fewer than 21 balloons have been spawned in
            // total. The off-screen sweep below runs under the same condition.
            spawnTimer+=delta;
            if (spawnTimer > spawnInterval) {
                // Subtracting keeps the overshoot. With 0.5 s frames the timer reads 0.5, then 1.0
                // (spawn, left at 0.05), then 0.55, then 1.05 (spawn, left at 0.10), so spawns
                // stay close to the interval.
                spawnTimer -= spawnInterval;
                // final lets the listener reach the balloon to take it off the stage when touched;
                // it stays in baloonlist.
                final  Balloon b = new Balloon(game);
                b.addListener(new InputListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        b.remove();

                        drop.play(VOLUME);
                        return true;
                    }
                });
                baloonlist.add(b);
                mainStage.addActor(b);}

            // Loops over a copy because remove() changes the stage's children during the loop. Any
            // actor whose x passes w or whose y passes h is taken off the stage, not only
            // balloons.
            for (Actor a:new Array<>(mainStage.getActors())) {
                if (a.getX() > w || a.getY() > h) {
                    a.remove();
                }
            }

        }

    }
    @Override
    public void dispose () {
        background.destroy();
        back.remove();
        // Each actor's destroy runs before its list is cleared.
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
        for (GoodActor soun : soundList) {
            soun.destroy();
        }
        soundList.clear();
        // Only the level atlas is unloaded here. The background, button textures and sounds
        // fetched in show stay in the shared asset manager.
        game.getAssetManager().unload("1slide/1atlas.atlas");

        baloonlist.clear();
        // The stage is disposed last, after its actors have been handled above.
        mainStage.dispose();

    }



}
