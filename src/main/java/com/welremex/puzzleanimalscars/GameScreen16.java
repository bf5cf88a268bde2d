/*
 * Runs a drag-and-drop puzzle screen. Seventeen semi-transparent silhouettes are laid out on a
 * background, and seventeen animal pieces are offered one at a time in the top-left corner. show()
 * builds the whole stage at once: silhouettes into forceList, invisible tap areas into soundList,
 * pieces into animalList, then the bottom bar and the back and next buttons. A piece dropped on
 * the silhouette with the same index snaps into it, joins flaglist and brings out the next piece,
 * so flaglist's size is the progress counter that the drop handler and update() share. Once every
 * piece is placed, a completion sound plays and update() starts releasing tappable balloons;
 * dispose() tears the actors down and unloads the atlas.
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

public class GameScreen16 extends BaseScreen {
    private final PuzzleBaby game;

    private OrthographicCamera camera;
    /**
     * Holds every balloon spawned so far; tapping a balloon removes it from the stage but not from
     * this list, so its size counts spawns and caps them in update().
     */
    private Array baloonlist;
    /**
     * Seconds gathered toward the next balloon spawn; it only advances once the puzzle is
     * complete.
     */
    private float spawnTimer;
    private float spawnInterval;
    private Texture backgroundTexture;
    private Texture backTexture;
    private Texture nextTexture;
    private GoodActor background;
    private ImageButton back;
    private ImageButton next;
    private Force force;
    /**
     * Silhouettes in the same order as forceNames, so index i here lines up with index i in
     * animalList.
     */
    private ArrayList<Force> forceList;
    /**
     * Pieces in the order of animalNameAll; the drop handler reveals them by index, so this order
     * is also the order of play.
     */
    private ArrayList<Animal> animalList;
    /**
     * Pieces already snapped into their silhouettes, in placement order; its size decides which
     * piece appears next and when the puzzle counts as finished.
     */
    private ArrayList<Animal> flaglist;
    private Sound straus;
    private Sound drop;
    private Sound click;
    private Sound ovazii;
    /**
     * camel2 and camel3 are loaded from the same file in show(), so both camel pieces make the
     * same sound.
     */
    private Sound camel2;
    private Sound camel3;
    private Sound suricat;
    private  Sound hipo;
    private  Sound giena;
    private Sound zebra3;
    private  Sound rino;
    private  Sound barada;
    private  Sound varan;
    private  Sound iguana;
    private  Sound flamingo;
    private  Sound kalibri;
    private  Sound nosorog;
    private  Sound pavlin;
    private  Sound mandril;
    private  Sound pelican;
    private  Sound whoosh;
    /**
     * Piece names; its length (17) is the completion target that both the drop handler and
     * update() compare against flaglist.
     */
    private String[] animalNameAll;
    private TextureAtlas atlas;
    private TextureRegion forceRegion;
    private TextureRegion animalRegion;
    /**
     * Set by each drop to record whether the piece landed on any silhouette at all, right or
     * wrong.
     */
    boolean overForce;
    private GoodActor song;
    /**
     * Used only as the loop counter while the pieces are built; each listener captures its own
     * local animal, not this field.
     */
    int animalIndex;
    private GoodActor bottomBar;
    /**
     * Twenty-one invisible rectangles over the background; entries 0 to 16 follow the piece order,
     * and entries 17 to 20 repeat some of those sounds.
     */
    private ArrayList<GoodActor> soundList;

/**
 * Playback volume for every clip played on this screen.
 */
float VOLUME=0.7f;
    public GameScreen16 (PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        game.getAssetManager().load("16slide/16atlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr42.jpg", Texture.class);
        game.getAssetManager().finishLoading();
        // Viewport width comes from the height and the view's aspect ratio; for example, h = 720
        // with a 16:9 view gives a width of 1280.
        mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK keeps the platform from acting on it, so update() can stop the completion
        // sound and return to the menu itself.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // These sounds are fetched with get(), not loaded here, so they must already be loaded in
        // the shared AssetManager or the call throws.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        camel2 = game.getAssetManager().get("sounds/camel.ogg");
        camel3= game.getAssetManager().get("sounds/camel.ogg");
        straus = game.getAssetManager().get("sounds/ostrich.ogg");
        suricat = game.getAssetManager().get("sounds/meercat.ogg");
        hipo = game.getAssetManager().get("sounds/hippopotamus.ogg");
        giena = game.getAssetManager().get("sounds/hyena.ogg");
        rino = game.getAssetManager().get("sounds/rhinoceros.ogg");
        zebra3 = game.getAssetManager().get("sounds/zebra.ogg");
        barada = game.getAssetManager().get("sounds/warthog.ogg");
        varan = game.getAssetManager().get("sounds/monitorlizard.ogg");
        iguana = game.getAssetManager().get("sounds/iguana.ogg");
        flamingo = game.getAssetManager().get("sounds/flamingo.ogg");
        kalibri = game.getAssetManager().get("sounds/hummingbird.ogg");
        nosorog = game.getAssetManager().get("sounds/hornbill.ogg");
        pavlin = game.getAssetManager().get("sounds/peacock.ogg");
        pelican = game.getAssetManager().get("sounds/pelican.ogg");
        mandril = game.getAssetManager().get("sounds/mandrill.ogg");
        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr42.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // The background starts at y = 80 so that it sits above the 80-unit bottom bar added
        // later.
        background.setSize(w, 640);
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("16slide/16atlas.atlas");
        // Same order as animalNameAll below; a piece only snaps into the silhouette at the same
        // position.
        String[] forceNames = {"Scamel2","Scamel3","Sstraus2","Ssuricat2","Smandril2","Shipo","Sgiena","Szebra3","Srino","Sbarada","Svaran","Siguana","Sflamingo","Skalibri","Snosorog","Spavlin","Spelican"};
        forceList = new ArrayList<Force>();
        for (int i = 0; i<17; i++){
            force = new Force(forceNames[i]);
            forceRegion = atlas.findRegion(forceNames[i]);
            forceRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            force.setTexture(forceRegion);
            // Silhouettes are shrunk by 1.3, for example a 260-unit width becomes 200.
            force.setWidth(force.getWidth() / 1.3f);
            force.setHeight(force.getHeight() / 1.3f);
            force.setOriginCenter();
            // Alpha 0.7 leaves the silhouette faint, so a piece placed on it stands out.
            force.setRectangleBoundary(); force.addAction(Actions.alpha(0.7f));
            forceList.add(force);
            mainStage.addActor(force);


            // x is offset from the screen centre by a multiple of the silhouette's own width; with
            // w = 1280 and a width of 200, i = 0 gives 640 - 180 = 460. The y values are fixed
            // stage units.
            if (i == 0){ force.setPosition(w / 2f - 0.9f * force.getWidth(), 200f); }
            if (i == 1){ force.setPosition(w / 2f, 170f); }
            if (i == 2){ force.setPosition(w / 2f - 2.1f * force.getWidth(), 160f); }
            if (i == 3){ force.setPosition(w / 2f - 0.4f * force.getWidth(), 180f); }
            if (i == 4){ force.setPosition(w / 2f - 0.3f * force.getWidth(), 90f); }
            if (i == 5){ force.setPosition(w / 2f - 1.1f * force.getWidth(), 130f); }
            if (i == 6){ force.setPosition(w / 2f + 0.1f * force.getWidth(), 140f); }
            if (i == 8){ force.setPosition(w / 2f + 0.6f * force.getWidth(), 110f); }
            if (i == 7){ force.setPosition(w / 2f + 1.2f * force.getWidth(), 140f); }
            if (i == 9){ force.setPosition(w / 2f - 1.9f * force.getWidth(), 130f); }
            if (i == 10){ force.setPosition(w / 2f - 1.2f * force.getWidth(), 80f); }
            if (i == 11){ force.setPosition(w / 2f + 0.1f * force.getWidth(), 80f); }
            if (i == 12){ force.setPosition(w / 2f + 2.2f * force.getWidth(), 110f); }
            if (i == 13){ force.setPosition(w / 2f + 1.6f * force.getWidth(), 520f); }
            if (i == 14){ force.setPosition(w / 2f - 1.2f * force.getWidth(), 330f); }
            if (i == 15){ force.setPosition(w / 2f - 2.5f * force.getWidth(), 100f); }
            if (i == 16){ force.setPosition(w / 2f - 0.6f * force.getWidth(), 520f); }
        } soundList = new ArrayList<GoodActor>();
        // invisible tap areas that play animal sounds
        for (int i = 0; i<21; i++){
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));

            // Sizes and positions are fixed stage coordinates, so each rectangle covers one spot
            // of the background image.
            if (i == 0){ song.setSize(90,90);song.setPosition(570,450);}
            if (i == 1){ song.setSize(110,110); song.setPosition(660,430);}
            if (i == 2){ song.setSize(50,100);song.setPosition(350,390); }
            if (i == 3){ song.setSize(70,100);song.setPosition(610,350);}
            if (i == 4){ song.setSize(120,220); song.setPosition(590,120);}
            if (i == 5){ song.setSize(160,150); song.setPosition(420,210);}
            if (i == 6){ song.setSize(160,130); song.setPosition(690,260);}
            if (i == 7){ song.setSize(90,90); song.setPosition(950,380);}
            if (i == 8){ song.setSize(120,180); song.setPosition(860,190);}
            if (i == 9){ song.setSize(110,100);  song.setPosition(290,210);}
            if (i == 10){ song.setSize(250,100);song.setPosition(290,100);}
            if (i == 11){ song.setSize(230,110); song.setPosition(700,90);}
            if (i == 12){ song.setSize(40,140);song.setPosition(1040,310); }
            if (i == 13){ song.setSize(100,100); song.setPosition(830,530);}
            if (i == 14){ song.setSize(70,140); song.setPosition(480,360);}
            if (i == 15){ song.setSize(30,100); song.setPosition(250,150);}
            if (i == 16){ song.setSize(200,100); song.setPosition(520,540);}
            if (i == 17){ song.setSize(70,50);song.setPosition(290,340); }
            if (i == 18){ song.setSize(150,150);song.setPosition(70,120);}
            if (i == 19){ song.setSize(100,100); song.setPosition(1060,260);}
            if (i == 20){ song.setSize(140,60); song.setPosition(760,410);}

            // Alpha 0 hides the rectangle, but it stays on the stage with its listener, so it
            // still takes taps.
            song.addAction(Actions.alpha(0f));
            soundList.add(song);
            mainStage.addActor(song);
        }

        animalNameAll = new String[]{"camel2","camel3","straus2","suricat2","mandril2","hipo","giena","zebra3","rino","barada","varan","iguana","flamingo","kalibri","nosorog","pavlin","pelican"};
        flaglist = new ArrayList<>();
        animalList = new ArrayList<>();
        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++){
            Animal animal = new Animal(animalNameAll[animalIndex]);
            animalRegion = atlas.findRegion(animalNameAll[animalIndex]);
            animalRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(animalRegion);
            animal.setWidth(animal.getWidth() / 1.3f);
            animal.setHeight(animal.getHeight() / 1.3f);
            // A waiting piece rests at 0.8 scale; it grows to 1 while dragged or when it snaps
            // into place.
            animal.addAction(Actions.scaleTo(0.8f,0.8f));
            animal.setOriginCenter();

            // Every piece starts off-screen, so only the piece revealed by the drop handler can be
            // reached.
            animal.setPosition(-500, 500);
            animalList.add(animal);
            // flaglist is still empty for the whole loop, so this runs on each pass and keeps
            // placing piece 0 at the top-left corner.
            if (flaglist.size() == 0){
                animalList.get(0).setPosition(0, h - animalList.get(0).getHeight());
            }
            animal.setRectangleBoundary();

            animal.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false leaves the touch unclaimed by this listener, so a placed
                    // piece gets no drag or release handling here; the sound listener added later
                    // still runs.
                    if (!animal.dragable)
                        return false;
                    // Local grab point and stage touch point; their difference is the piece's
                    // position when picked up, which the release handler uses to send a wrong drop
                    // back.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();
                    // Keeps the piece inside the play area: x from 0 to w minus its width, y from
                    // 80 (above the bottom bar) to h minus its height.
                    if (animal.getX() < 0){
                        animal.setX(0);
                    }
                    if (animal.getX() + animal.getWidth() > w){
                        animal.setX(w - animal.getWidth());
                    }
                    if (animal.getY() < 80){
                        animal.setY(80);
                    }
                    if (animal.getY() + animal.getHeight() > h){
                        animal.setY(h - animal.getHeight());
                    }
                    return true;
                }
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!animal.dragable)
                        return;
                    // Moves by the gap between the current local touch and the grab point, so the
                    // same spot stays under the finger; grabbed at (30,40) and now at (45,38), the
                    // piece moves by (15,-2).
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    animal.addAction(Actions.scaleTo(1f,1f));
                    animal.toFront();
                    if (animal.getX() < 0){
                        animal.setX(0);
                    }
                    if (animal.getX() + animal.getWidth() > w){
                        animal.setX(w - animal.getWidth());
                    }
                    if (animal.getY() < 80){
                        animal.setY(80);
                    }
                    if (animal.getY() + animal.getHeight() > h){
                        animal.setY(h - animal.getHeight());
                    }
                }
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    // Reset on every release so that the result of a previous drop cannot leak
                    // into this one.
                    overForce = false;
                    for (Force force : forceList){
                        // Tests the drop against each silhouette in turn; overlapping a wrong one
                        // does not end the loop, so a later matching silhouette can still take the
                        // piece.
                        if (animal.overlaps(force, false)){
                            overForce = true;
                            animal.toFront();
                            animal.addAction(Actions.scaleTo(1f,1f));
                            if (animal.getAnimalIndex() == force.getForceIndex()){
                                // Lines the piece's origin up with the silhouette's; a silhouette
                                // at x = 300 with originX 60 and a piece with originX 50 gives
                                // posX = 310.
                                float posX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float posY = force.getOriginY() - animal.getOriginY() + force.getY();
                                // Locks the piece so the drag listener ignores any later touches
                                // on it.
                                animal.dragable = false;
                                animal.addAction(Actions.moveTo(posX, posY, 0.5f));
                                force.addAnimal(animal);
                                flaglist.add(animal);
                                // Only the revealed piece is on screen and pieces are placed in
                                // list order, so after k placements the piece at index k is
                                // brought out; the seventeenth placement has no branch and reveals
                                // nothing.
                                if(flaglist.size() == 1) {
                                    // This piece sits 20 units higher than the others and partly
                                    // beyond the top edge.
                                    animalList.get(1).setPosition(0, h - animalList.get(1).getHeight()+20);
                                }
                                if(flaglist.size() == 2) {
                                    animalList.get(2).setPosition(0, h - animalList.get(2).getHeight());
                                }
                                if(flaglist.size() == 3) {
                                    animalList.get(3).setPosition(0, h - animalList.get(3).getHeight());
                                }
                                if(flaglist.size() == 4) {
                                    animalList.get(4).setPosition(0, h - animalList.get(4).getHeight());
                                }
                                if(flaglist.size() == 5) {
                                    animalList.get(5).setPosition(0, h - animalList.get(5).getHeight());
                                }
                                if(flaglist.size() == 6) {
                                    animalList.get(6).setPosition(0, h - animalList.get(6).getHeight());
                                }
                                if(flaglist.size() == 7) {
                                    animalList.get(7).setPosition(0, h - animalList.get(7).getHeight());
                                }
                                if(flaglist.size() == 8) {
                                    animalList.get(8).setPosition(0, h - animalList.get(8).getHeight());
                                }
                                if(flaglist.size() == 9) {
                                    animalList.get(9).setPosition(0, h - animalList.get(9).getHeight());
                                }
                                if(flaglist.size() == 10) {
                                    animalList.get(10).setPosition(0, h - animalList.get(10).getHeight());
                                }
                                if(flaglist.size() == 11) {
                                    animalList.get(11).setPosition(0, h - animalList.get(11).getHeight());
                                }
                                if(flaglist.size() == 12) {
                                    animalList.get(12).setPosition(0, h - animalList.get(12).getHeight());
                                }
                                if(flaglist.size() == 13) {
                                    // This piece is placed 50 units in from the left and 70 lower
                                    // than the others.
                                    animalList.get(13).setPosition(50, h - animalList.get(13).getHeight()-70);
                                }
                                if(flaglist.size() == 14) {
                                    animalList.get(14).setPosition(0, h - animalList.get(14).getHeight());
                                }
                                if(flaglist.size() == 15) {
                                    animalList.get(15).setPosition(0, h - animalList.get(15).getHeight());
                                }
                                if(flaglist.size() == 16) {
                                    animalList.get(16).setPosition(0, h - animalList.get(16).getHeight());
                                }
                                // The stage holds 59 actors at this point, and an index at or
                                // above that count moves the actor to the front, so the call order
                                // decides most of the final layering.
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
                                forceList.get(12).setZIndex(140);
                                animalList.get(12).setZIndex(145);
                                forceList.get(13).setZIndex(150);
                                animalList.get(13).setZIndex(155);
                                forceList.get(14).setZIndex(160);
                                animalList.get(14).setZIndex(165);
                                forceList.get(15).setZIndex(170);
                                animalList.get(15).setZIndex(175);
                                forceList.get(16).setZIndex(50);
                                animalList.get(16).setZIndex(55);
                                // The tap areas are raised after all pieces and silhouettes, so
                                // they end up above the placed pieces.
                                soundList.get(16).setZIndex(900);

                                soundList.get(0).setZIndex(900);
                                soundList.get(1).setZIndex(900);
                                soundList.get(2).setZIndex(900);
                                soundList.get(17).setZIndex(900);
                                soundList.get(18).setZIndex(900);
                                soundList.get(19).setZIndex(900);
                                soundList.get(20).setZIndex(900);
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
                                soundList.get(13).setZIndex(900);
                                soundList.get(14).setZIndex(900);
                                soundList.get(15).setZIndex(900);
                                // Reaching the full count plays the completion sound; the same
                                // condition makes update() start the balloons.
                                if(flaglist.size()==animalNameAll.length){
                                    ovazii.play();
                                }
                                // Leaves the handler so the snapped piece is neither sent back nor
                                // clamped.
                                return;
                            }
                        }
                    }
                    // Landed on a wrong silhouette: the piece glides back to where it was picked
                    // up and shrinks to its resting scale. Touched at stage (400,500) with local
                    // (30,40), it returns to (370,460).
                    if (overForce) {
                        animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                        animal.addAction(Actions.scaleTo(0.8f,0.8f));
                    }
                    // Dropped on empty ground, the piece stays where it was released, clamped to
                    // the play area.
                    if (animal.getX() < 0){
                        animal.setX(0);
                    }
                    if (animal.getX() + animal.getWidth() > w){
                        animal.setX(w - animal.getWidth());
                    }
                    if (animal.getY() < 80){
                        animal.setY(80);
                    }
                    if (animal.getY() + animal.getHeight() > h){
                        animal.setY(h - animal.getHeight());
                    }
                }
            });
            mainStage.addActor(animal);
        }

        // A second listener per piece plays its sound on any touch, independent of the drag
        // listener.
        for (Animal anim :animalList) {
            anim.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Picks the clip by the piece's name; the names follow animalNameAll.
                    if (anim.getAnimalName() == "camel2") {
                        camel2.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "camel3") {
                        camel3.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "straus2") {
                        straus.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "suricat2") {
                        suricat.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "mandril2") {
                        mandril.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "hipo") {
                        hipo.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "giena") {
                        giena.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "zebra3") {
                        zebra3.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "rino") {
                        rino.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "barada") {
                        barada.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "varan") {
                        varan.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "iguana") {
                        iguana.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "flamingo") {
                        flamingo.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "kalibri") {
                        kalibri.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "nosorog") {
                        nosorog.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "pavlin") {
                        pavlin.play(VOLUME);
                    }
                    if (anim.getAnimalName() == "pelican") {
                        pelican.play(VOLUME);
                    }

                    // Returns true whether or not the piece is still draggable, so placed pieces
                    // keep sounding when tapped.
                    return true;
                }
            });}

        // Each rectangle finds its clip by its identity in soundList; entries 0 to 16 follow the
        // piece order.
        for (GoodActor sound : soundList) {
            sound.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (sound == soundList.get(0)) {
                        camel2.play(VOLUME);
                    }
                    if (sound == soundList.get(1)) {
                        camel3.play(VOLUME);
                    }
                    if (sound == soundList.get(2)) {
                        straus.play(VOLUME);
                    }
                    if (sound == soundList.get(3)) {
                        suricat.play(VOLUME);
                    }
                    if (sound == soundList.get(4)) {
                        mandril.play(VOLUME);
                    }
                    if (sound == soundList.get(5)) {
                        hipo.play(VOLUME);
                    }
                    if (sound == soundList.get(6)) {
                        giena.play(VOLUME);
                    }
                    if (sound == soundList.get(7)) {
                        zebra3.play(VOLUME);
                    }
                    if (sound == soundList.get(8)) {
                        rino.play(VOLUME);
                    }
                    if (sound == soundList.get(9)) {
                        barada.play(VOLUME);
                    }
                    if (sound == soundList.get(10)) {
                        varan.play(VOLUME);
                    }
                    if (sound == soundList.get(11)) {
                        iguana.play(VOLUME);
                    }
                    if (sound == soundList.get(12)) {
                        flamingo.play(VOLUME);
                    }
                    if (sound == soundList.get(13)) {
                        kalibri.play(VOLUME);
                    }
                    if (sound == soundList.get(14)) {
                        nosorog.play(VOLUME);
                    }
                    if (sound == soundList.get(15)) {
                        pavlin.play(VOLUME);
                    }
                    if (sound == soundList.get(16)) {
                        pelican.play(VOLUME);
                    }
                    // Extra rectangles 17 to 20 reuse the ostrich, peacock, flamingo and camel
                    // clips at other spots.
                    if (sound == soundList.get(17)) {
                        straus.play(VOLUME);
                    }
                    if (sound == soundList.get(18)) {
                        pavlin.play(VOLUME);
                    }
                    if (sound == soundList.get(19)) {
                        flamingo.play(VOLUME);
                    }
                    if (sound == soundList.get(20)) {
                        camel2.play(VOLUME);
                    }

                    return true;
                }
            });
        }
        // balloons
        drop = game.getAssetManager().get("sounds/balloon1.ogg");
        // Filled only by update() once the puzzle is complete.
        baloonlist = new Array<Balloon>();
        // The 80-unit strip at the bottom; it is the reason pieces are clamped to y of 80 or more.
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
        // Both buttons sit in the top-right area at fixed stage coordinates, 80 units apart.
        back.setPosition(1110,630 );
        back.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Changes screens only when the button reports checked; the completion sound
                    // is stopped first so that it does not carry into the menu.
                    if (back.isChecked()) {

                        ovazii.stop();

                        game.setScreen(new BabyPuzzleMenu(game));


                    }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Plays the click on press; returning true makes this listener receive the
                // matching touchUp.
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(back);

        nextTexture = game.getAssetManager().get("menu/nextround.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80, 80);
        next.setPosition(1190,630 );
        next.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (next.isChecked()) {
                    ovazii.stop();
                    // Goes on to the next puzzle screen, stopping the completion sound first.
                    game.setScreen(new GameScreen19(game));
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
        // Camera sized to match the viewport width and height.
        camera.setToOrtho(false, h * viewWidth / viewHeight, h);
        spawnTimer = 0f;
        // One balloon about every 0.7 seconds, so all 21 appear over roughly 14.7 seconds.
        spawnInterval = 0.7f;
    }


    @Override
    public void update(float dt) {
        // Handles the BACK key caught in show(), leaving the same way as the back button.
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            ovazii.stop();
            game.setScreen(new BabyPuzzleMenu(game));
        }
        camera.update();

        // spawn balloons once every animal has been placed
        if(flaglist.size() == animalNameAll.length) {
            // Caps total spawns at 21; tapped balloons still count, so the cap is on spawns, not
            // on balloons on screen.
            if (baloonlist.size < 21){
                spawnTimer += dt;
                if(spawnTimer > spawnInterval) {
                    // Subtracting rather than zeroing keeps the remainder and a steady rate; with
                    // dt = 0.016, the 44th frame reaches 0.704, spawns, and carries 0.004 over.
                    spawnTimer -= spawnInterval;
                    final Balloon balloon = new Balloon(game);
                    balloon.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y,
                                                 int pointer, int button) {
                            // Popping removes the balloon from the stage only; it stays in
                            // baloonlist and still counts toward the cap.
                            balloon.remove();
                            drop.play(VOLUME);
                            return true;
                        }
                    });
                    baloonlist.add(balloon);
                    mainStage.addActor(balloon);
                }
                // Walks a copy because remove() changes the stage's actor array. Any actor past
                // the right or top edge is dropped, not only balloons, and only while fewer than
                // 21 balloons have spawned.
                for (Actor actor : new Array<>(mainStage.getActors())) {
                    if (actor.getX() > w || actor.getY() > h)
                        actor.remove();
                }}}
    }


    @Override
    public void dispose() {
        background.destroy();
        back.remove();
        // Each list is walked through a copy so that entries can be removed from the original
        // during the loop.
        for(Animal animal : new ArrayList<>(animalList))
        {animal.destroy();
            animalList.remove(animal);
        }
        for(Force force : new ArrayList<>(forceList))
        {force.destroy();
            forceList.remove(force);
        }
        for(Animal animal : new ArrayList<>(flaglist))
        {animal.destroy();
            flaglist.remove(animal);
        }
        for(GoodActor sound : new ArrayList<>(soundList))
        {sound.destroy();
            soundList.remove(sound);
        }
        // Unloads the atlas that show() loaded; the atlas regions used by the pieces and
        // silhouettes come from it.
        game.getAssetManager().unload("16slide/16atlas.atlas");
        // Empties the balloon list, so a later show() starts the spawn count from zero.
        baloonlist.clear();
        mainStage.dispose();
    }
}
