/*
 * Runs a feeding level in which thirteen draggable sea-creature pieces are offered one at a time
 * and fed to six animated arctic animals. show() queues this level's atlases and sounds, blocks
 * until they load, and then builds the stage bottom to top: background, looping animal animations,
 * invisible drop targets, invisible sound hotspots, the draggable pieces, the bottom bar and two
 * navigation buttons. A piece dropped on a target whose index matches its own shrinks, fades and
 * leaves the stage, and the next piece moves on screen. Once all thirteen are fed, update() spawns
 * tappable balloons, and dispose() releases what show() loaded.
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Uses mainStage, w, h, viewWidth and viewHeight from BaseScreen; pieces are kept above y = 80,
 * which is the height of the bottom bar placed at y = 0.
 */
public class GameScreen29 extends BaseScreen {
    private final PuzzleBaby game;
    /**
     * Used only as the loop counter while the pieces are built in show().
     */
    int animalIndex;
    /**
     * Reset on every touchUp and set when the released piece overlaps any target. It decides
     * whether a mismatched drop sends the piece back to where it was picked up.
     */
    boolean overForce;
   private GoodActor background;
   private Texture backgroundTexture;
    private TextureRegion name, name0, name1, name2, name3, name4, name5;

    /**
     * Shared playback volume for clicks, voices, piece names, whooshes and balloon pops; the
     * eating sound uses 0.2 and the finale sound its default volume instead.
     */
    float VOLUME = 0.7f;
    private Sound click;
    private Sound drop;
    private Sound eatingsound;
    private Sound ovazii;
    private Sound whoosh2;
    private Sound turbotbrill;
    private Sound channelcatfish;
    private Sound silvercarp;
    private Sound pangasius;
    private Sound seabass;
    private Sound rockfish;
    private Sound pinksalmon;
    private Sound pikeperch;
    private Sound rainbowtrout;
    private Sound motherbearsound;
    private Sound babubearsound;
    private Sound wulrussound;
    private Sound owlsound;
    private Sound tulensound;
    private Sound pinguinsound;
    private Sound motherbearvoice;
    private Sound babybearvoice;
    private Sound wulrusvoice;
    private Sound owlvoice;
    private Sound tulenvoice;
    private Sound pinguinvoice;
    private Sound shrimp;
    private Sound lobster;
    private Sound crab;
    private Sound marlin;

    private TextureRegion[] frtulen;
    private TextureRegion[] frmotherbear;
    private TextureRegion[] frwulrus;
    private TextureRegion[] frbabybear;
    private TextureRegion[] frowl;
    private TextureRegion[] frpinguin;

    private Array<TextureRegion> fratulen;
    private Array<TextureRegion> framotherbear;
    private Array<TextureRegion> frawulrus;
    private Array<TextureRegion> frababybear;
    private Array<TextureRegion> fraowl;
    private Array<TextureRegion> frapinguin;

    private Animation animtulen;
    private Animation animmotherbear;
    private Animation animwulrus;
    private Animation animbabybear;
    private Animation animowl;
    private Animation animpinguin;

    private AnimatedActor tulen;
    private AnimatedActor motherbear;
    private AnimatedActor wulrus;
    private AnimatedActor babybear;
    private AnimatedActor owl;
    private AnimatedActor pinguin;

    /**
     * Each of these six fields only holds the last target made in its group's loop; every target
     * stays reachable through forceList.
     */
    private Force babybearforce;
    private Force wulrusforce;
    private Force motherbearforce;
    private Force owlforce;
    private Force tulenforce;
    private Force pinguinforce;

    private GoodActor song;
    /**
     * Grows by one per spawned balloon and is only emptied in dispose(). Popping or removing a
     * balloon does not shrink it, so the cap of 21 in update() limits the total number of balloons
     * spawned per visit.
     */
    private Array baloonlist;
    private Action eating, swim;
    private OrthographicCamera camera;
    /** The level's atlases */
    private TextureAtlas atlas;
    private TextureAtlas atlas2;

    private GoodActor bottomBar;
    /**
     * Seconds built up toward the next balloon; update() only advances it after every piece has
     * been fed.
     */
    private float spawnTimer;
    private ArrayList<GoodActor> soundList;
    /**
     * Pieces in creation order, so index i matches animalNameAll[i] and the index-based checks in
     * the touch listeners.
     */
    private ArrayList<Animal> animalList;
    /**
     * Holds 78 targets: six groups of thirteen, in the order baby bear, walrus, mother bear, owl,
     * seal, penguin.
     */
    private ArrayList<Force> forceList;
    /**
     * Pieces already fed, in the order they were matched. Its size decides which piece comes in
     * next and when the finale starts.
     */
    private ArrayList<Animal> flaglist;
    private String[] animalNameAll;
    private float spawnInterval;
    private Texture backTexture;
    private Texture nextTexture;
    private ImageButton back, next;
    /**
     * Keeps a typed reference to the game so the screen can reach its asset manager, ads
     * controller and setScreen.
     */
    public GameScreen29(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        game.getAssetManager().load("27slide/fishatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("29slide/arcticanimal.atlas", TextureAtlas.class);

        game.getAssetManager().load("background/backgr30.jpg", Texture.class);

        game.getAssetManager().load("sounds/bearvoice2.ogg", Sound.class);
        game.getAssetManager().load("sounds/bearbabyvoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/wulrusvoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/owlvoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/tulenvoice.ogg", Sound.class);
        game.getAssetManager().load("sounds/pinguinvoice2.ogg", Sound.class);

        game.getAssetManager().load("sounds/turbotbrill.ogg", Sound.class);
        game.getAssetManager().load("sounds/catfish.ogg", Sound.class);
        game.getAssetManager().load("sounds/silvercarp.ogg", Sound.class);
        game.getAssetManager().load("sounds/pangasius.ogg", Sound.class);
        game.getAssetManager().load("sounds/seabass.ogg", Sound.class);
        game.getAssetManager().load("sounds/rockfish.ogg", Sound.class);
        game.getAssetManager().load("sounds/pinksalmon.ogg", Sound.class);
        game.getAssetManager().load("sounds/pikeperch.ogg", Sound.class);
        game.getAssetManager().load("sounds/rainbowtrout.ogg", Sound.class);
        game.getAssetManager().load("sounds/marlin.ogg", Sound.class);

        // Blocks until every queued asset is ready; the get() calls below depend on this.
        game.getAssetManager().finishLoading();

        // The virtual width viewWidth * h / viewHeight keeps the viewWidth:viewHeight aspect ratio
        // at height h, and FitViewport letterboxes the stage to fit.
        mainStage = new Stage(new FitViewport(viewWidth * h / viewHeight, h));
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK stops Android from handling it itself, so update() can stop the sounds and
        // return to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // click, ovazii, whoosh2, eating, the voice files from polarbear.ogg on, balloon1 and the
        // menu textures are not queued in this method. They must already be loaded, because
        // AssetManager.get throws for an asset that isn't.
        click = game.getAssetManager().get("sounds/click.ogg");
        ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
        whoosh2 = game.getAssetManager().get("sounds/whoosh2.ogg");
        motherbearsound = game.getAssetManager().get("sounds/bearvoice2.ogg");
        babubearsound = game.getAssetManager().get("sounds/bearbabyvoice.ogg");
        wulrussound = game.getAssetManager().get("sounds/wulrusvoice.ogg");
        owlsound = game.getAssetManager().get("sounds/owlvoice.ogg");
        tulensound = game.getAssetManager().get("sounds/tulenvoice.ogg");
        pinguinsound = game.getAssetManager().get("sounds/pinguinvoice2.ogg");

        eatingsound = game.getAssetManager().get("sounds/eating.ogg");

        turbotbrill = game.getAssetManager().get("sounds/turbotbrill.ogg");
        channelcatfish = game.getAssetManager().get("sounds/catfish.ogg");
        silvercarp = game.getAssetManager().get("sounds/silvercarp.ogg");
        pangasius = game.getAssetManager().get("sounds/pangasius.ogg");
        seabass = game.getAssetManager().get("sounds/seabass.ogg");
        rockfish = game.getAssetManager().get("sounds/rockfish.ogg");
        pinksalmon = game.getAssetManager().get("sounds/pinksalmon.ogg");
        pikeperch = game.getAssetManager().get("sounds/pikeperch.ogg");
        rainbowtrout = game.getAssetManager().get("sounds/rainbowtrout.ogg");

        motherbearvoice = game.getAssetManager().get("sounds/polarbear.ogg");
        // Both bears take their voice from the same polarbear.ogg.
        babybearvoice = game.getAssetManager().get("sounds/polarbear.ogg");
        wulrusvoice = game.getAssetManager().get("sounds/walrus.ogg");
        owlvoice = game.getAssetManager().get("sounds/owl.ogg");
        tulenvoice = game.getAssetManager().get("sounds/ringedseal.ogg");
        pinguinvoice = game.getAssetManager().get("sounds/pinguin.ogg");

        shrimp = game.getAssetManager().get("sounds/shrimp.ogg");
        lobster = game.getAssetManager().get("sounds/lobster.ogg");
        crab = game.getAssetManager().get("sounds/crab.ogg");
        marlin = game.getAssetManager().get("sounds/marlin.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr30.jpg");
        // Linear filtering smooths the texture when FitViewport scales it.
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // Covers the area from y = 80 to 720, directly above the 80-pixel bottom bar.
        background.setSize(w, 640);
        background.setPosition(0, 80);
        mainStage.addActor(background);

        atlas = game.getAssetManager().get("27slide/fishatlas.atlas");
        atlas2 = game.getAssetManager().get("29slide/arcticanimal.atlas");

        // Each animal follows the same pattern: look up its frames in atlas2 by name, wrap them in
        // a looping Animation, shrink the actor and place it relative to w/2.
        String[] nameatlastulen = {"tu1", "tu2"};
        tulen = new AnimatedActor();
        frtulen = new TextureRegion[nameatlastulen.length];
        // The bound 2 equals the name array's length; adding a frame name means changing this
        // bound as well.
        for (int i = 0; i < 2; i++) {
            frtulen[i] = atlas2.findRegion(nameatlastulen[i]);
            // Frames from one atlas page share a texture, so this can set the same filter more
            // than once; that is harmless.
            frtulen[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        fratulen = new Array(frtulen);
        // Each frame is held 1.8 s, so the two-frame loop repeats every 3.6 s.
        animtulen = new Animation(1.8f, fratulen, Animation.PlayMode.LOOP);
        tulen.setAnimation(animtulen);
        // Shrinks the actor to 1/1.2 of the size it has after setAnimation, so the x offset on the
        // next line uses the reduced width.
        tulen.setSize(tulen.getWidth()/ 1.2f, tulen.getHeight()/ 1.2f);
        tulen.setPosition(w/2 - tulen.getWidth()*1.3f, 270);
        mainStage.addActor(tulen);

        String[] nameatlasmotherbear = {"ma1", "ma2"};
        motherbear = new AnimatedActor();
        frmotherbear = new TextureRegion[nameatlasmotherbear.length];
        for (int i = 0; i < 2; i++) {
            frmotherbear[i] = atlas2.findRegion(nameatlasmotherbear[i]);
            frmotherbear[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        framotherbear = new Array(frmotherbear);
        animmotherbear = new Animation(2.3f, framotherbear, Animation.PlayMode.LOOP);
        motherbear.setAnimation(animmotherbear);
        motherbear.setSize(motherbear.getWidth()/ 1.2f, motherbear.getHeight()/ 1.2f);
        motherbear.setPosition(w/2 - motherbear.getWidth() * 0.4f, 240);
        mainStage.addActor(motherbear);

        String[] nameatlasbabybear = {"re1", "re2"};
        babybear = new AnimatedActor();
        frbabybear = new TextureRegion[nameatlasbabybear.length];
        for (int i = 0; i < 2; i++) {
            frbabybear[i] = atlas2.findRegion(nameatlasbabybear[i]);
            frbabybear[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frababybear = new Array(frbabybear);
        animbabybear = new Animation(1.9f, frababybear, Animation.PlayMode.LOOP);
        babybear.setAnimation(animbabybear);
        babybear.setSize(babybear.getWidth()/ 1.2f, babybear.getHeight()/ 1.2f);
        babybear.setPosition(w/2 +  babybear.getWidth() *0.05f, 220);
        mainStage.addActor(babybear);

        String[] nameatlaswulrus = {"mo1", "mo2"};
        wulrus = new AnimatedActor();
        frwulrus = new TextureRegion[nameatlaswulrus.length];
        for (int i = 0; i < 2; i++) {
            frwulrus[i] = atlas2.findRegion(nameatlaswulrus[i]);
            frwulrus[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frawulrus = new Array(frwulrus);
        animwulrus= new Animation(1.8f, frawulrus, Animation.PlayMode.LOOP);
        wulrus.setAnimation(animwulrus);
        wulrus.setSize(wulrus.getWidth()/ 1.2f, wulrus.getHeight()/ 1.2f);
        wulrus.setPosition(w/2 - wulrus.getWidth() * 1.8f, 200);
        mainStage.addActor(wulrus);

        String[] nameatlasowl = {"ol1", "ol2", "ol3"};
        owl = new AnimatedActor();
        frowl = new TextureRegion[nameatlasowl.length];
        for (int i = 0; i < 3; i++) {
            frowl[i] = atlas2.findRegion(nameatlasowl[i]);
            frowl[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        fraowl = new Array(frowl);
        // The owl and penguin play three frames at 0.8 s each, a 2.4 s cycle that is much quicker
        // than the two-frame animals.
        animowl = new Animation(0.8f, fraowl, Animation.PlayMode.LOOP);
        owl.setAnimation(animowl);
        owl.setSize(owl.getWidth()/ 1.2f, owl.getHeight()/ 1.2f);
        owl.setPosition(w/2 + owl.getWidth() * 2.8f, 270);
        mainStage.addActor(owl);

        String[] nameatlaspinguin = {"pi1", "pi2", "pi3"};
        pinguin = new AnimatedActor();
        frpinguin = new TextureRegion[nameatlaspinguin.length];
        for (int i = 0; i < 3; i++) {
            frpinguin[i] = atlas2.findRegion(nameatlaspinguin[i]);
            frpinguin[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        frapinguin= new Array(frpinguin);
        animpinguin = new Animation(0.8f, frapinguin, Animation.PlayMode.LOOP);
        pinguin.setAnimation(animpinguin);
        pinguin.setSize(pinguin.getWidth()/ 1.2f, pinguin.getHeight()/ 1.2f);
        pinguin.setPosition(w/2 + pinguin.getWidth() * 0.6f, 430);
        mainStage.addActor(pinguin);

       // These names must match animalNameAll entry for entry and in order. Targets and pieces are
       // built from the same sequence, and a drop succeeds only when their indices are equal.
       String[] forcenames ={"turbotbrill", "channelcatfish", "silvercarp", "pangasius", "seaboss",
               "rockfish", "pinksalmon", "pikeperch", "rainbowtrout", "shrimp", "lobster", "crab2", "marlin"};

        forceList = new ArrayList<>();

        // Every group holds one target per creature name, so each animal can accept any piece. All
        // thirteen targets of a group are stacked at the same spot.
        for (int i = 0; i < forcenames.length; i++) {
            babybearforce = new Force(forcenames[i]);
            name = atlas.findRegion(forcenames[i]);
            babybearforce.setTexture((TextureAtlas.AtlasRegion) name);
            babybearforce.setWidth(babybearforce.getWidth()/ 2.5f);
            babybearforce.setHeight(babybearforce.getHeight()/ 2.5f);
            babybearforce.setOriginCenter();
            babybearforce.setRectangleBoundary();
            // Targets are invisible drop zones; alpha(0) takes effect on the stage's next act.
            babybearforce.addAction(alpha(0));
            forceList.add(babybearforce);
            mainStage.addActor(babybearforce);
            // The position depends on the baby bear's already shrunk width, so changing that scale
            // or the animal's position moves this drop zone too.
            babybearforce.setPosition(w/2 +  babybear.getWidth() *0.05f, 270);
        }
        for (int i = 0; i < forcenames.length; i++) {
            wulrusforce = new Force(forcenames[i]);
            name1 = atlas.findRegion(forcenames[i]);
            wulrusforce.setTexture((TextureAtlas.AtlasRegion) name1);
            // The walrus and owl targets are scaled to one third rather than 1/2.5, which makes
            // their drop zones smaller.
            wulrusforce.setWidth(wulrusforce.getWidth()/ 3f);
            wulrusforce.setHeight(wulrusforce.getHeight()/ 3f);
            wulrusforce.setOriginCenter();
            wulrusforce.setRectangleBoundary();
            wulrusforce.addAction(alpha(0));
            forceList.add(wulrusforce);
            mainStage.addActor(wulrusforce);
            wulrusforce.setPosition(w/2 - wulrus.getWidth() * 1.35f, 280);
        }
        for (int i = 0; i < forcenames.length; i++) {
            motherbearforce = new Force(forcenames[i]);
            name2 = atlas.findRegion(forcenames[i]);
            motherbearforce.setTexture((TextureAtlas.AtlasRegion) name2);
            motherbearforce.setWidth(motherbearforce.getWidth()/ 2.5f);
            motherbearforce.setHeight(motherbearforce.getHeight()/ 2.5f);
            motherbearforce.setOriginCenter();
            motherbearforce.setRectangleBoundary();
            motherbearforce.addAction(alpha(0));
            forceList.add(motherbearforce);
            mainStage.addActor(motherbearforce);
            motherbearforce.setPosition(w/2 - motherbear.getWidth() * 0.2f, 400);
        }
        for (int i = 0; i < forcenames.length; i++) {
            owlforce = new Force(forcenames[i]);
            name3 = atlas.findRegion(forcenames[i]);
            owlforce.setTexture((TextureAtlas.AtlasRegion) name3);
            owlforce.setWidth(owlforce.getWidth()/ 3f);
            owlforce.setHeight(owlforce.getHeight()/ 3f);
            owlforce.setOriginCenter();
            owlforce.setRectangleBoundary();
            owlforce.addAction(alpha(0));
            forceList.add(owlforce);
            mainStage.addActor(owlforce);
            owlforce.setPosition(w/2 + owl.getWidth() * 2.9f, 370);
        }
        for (int i = 0; i < forcenames.length; i++) {
            tulenforce = new Force(forcenames[i]);
            name4 = atlas.findRegion(forcenames[i]);
            tulenforce.setTexture((TextureAtlas.AtlasRegion) name4);
            tulenforce.setWidth(tulenforce.getWidth()/ 2.5f);
            tulenforce.setHeight(tulenforce.getHeight()/ 2.5f);
            tulenforce.setOriginCenter();
            tulenforce.setRectangleBoundary();
            tulenforce.addAction(alpha(0));
            forceList.add(tulenforce);
            mainStage.addActor(tulenforce);
            tulenforce.setPosition(w/2 - tulen.getWidth() * 1.2f, 340);
        }
        for (int i = 0; i < forcenames.length; i++) {
            pinguinforce = new Force(forcenames[i]);
            name0 = atlas.findRegion(forcenames[i]);
            pinguinforce.setTexture((TextureAtlas.AtlasRegion)name0);
            pinguinforce.setWidth(pinguinforce.getWidth()/ 2.5f);
            pinguinforce.setHeight(pinguinforce.getHeight()/ 2.5f);
            pinguinforce.setOriginCenter();
            pinguinforce.setRectangleBoundary();
            pinguinforce.addAction(alpha(0));
            forceList.add(pinguinforce);
            mainStage.addActor(pinguinforce);
            pinguinforce.setPosition(w/2 + pinguin.getWidth() * 1f, 530);
        }
        // Six invisible tap areas; the hand-set sizes and positions place one over each animal.
        // Their order in soundList decides which voice plays in the listener further down.
        soundList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            song = new GoodActor();
            song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
           if (i==0) {
               song.setSize(280,170);
               song.setPosition(30, 220);
           }
            if (i==1) {
                song.setSize(180,170);
                song.setPosition(330, 290);
            }
            if (i==2) {
                song.setSize(180,180);
                song.setPosition(580, 370);
            }
            if (i==3) {
                song.setSize(190,130);
                song.setPosition(690, 250);
            }
            if (i==4) {
                song.setSize(140,180);
                song.setPosition(890, 450);
            }
            if (i==5) {
                song.setSize(130,170);
                song.setPosition(1080, 300);
            }
            // Hidden like the targets; only touches on them matter.
            song.addAction(alpha(0));
            soundList.add(song);
            mainStage.addActor(song);
        }
        // Same sequence as forcenames; index i here and index i there describe the same creature.
        animalNameAll = new String[]{
                "turbotbrill",
                "channelcatfish",
                "silvercarp",
                "pangasius",
                "seaboss",
                "rockfish",
                "pinksalmon",
                "pikeperch",
                "rainbowtrout",
                "shrimp",
                "lobster",
                "crab2",
                "marlin"
                     };

        flaglist = new ArrayList<>();
        animalList = new ArrayList<>();

        // Every piece starts off screen at (-500, 500) and enters only when brought in by the
        // touchUp logic or, for the first one, by the line below.
        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {
            Animal animal = new Animal(animalNameAll[animalIndex]);
            name5 = atlas.findRegion(animalNameAll[animalIndex]);
            name5.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name5);

            animal.setWidth(animal.getWidth() / 1.2f);
            animal.setHeight(animal.getHeight() / 1.2f);
            animal.setOriginCenter();
            animal.setPosition(-500, 500);
            animalList.add(animal);
            animal.setRectangleBoundary();
            // flaglist is still empty while the pieces are being built, so this test passes on
            // every pass. It keeps placing piece 0 at its starting spot (w/2.5, 110), which is
            // also where the swim action ends.
            if (flaglist.size()==0) {
                animalList.get(0).setPosition(w/2.5f, 110);
            }
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float offsetX, float offsetY, int button, int i1) {
                    // Returning false gives this listener no touch focus, so it gets no drag or
                    // release for a fed or locked piece. The name-sound listener added later still
                    // reacts to the press.
                    if (!animal.dragable) {
                        return false;
                    } else {
                        // offsetX/offsetY is the grab point inside the piece. originalX/originalY
                        // is the stage point of the press, used later to send the piece back.
                        animal.offsetY = offsetY;
                        animal.offsetX = offsetX;
                        animal.originalX = event.getStageX();
                        animal.originalY = event.getStageY();

                        // Pulls the piece into the play area, x from 0 to w and y from 80 to h,
                        // before the drag starts.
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
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!animal.dragable) {
                        return;
                    } else {
                        animal.toFront();
                        // x and y are local to the piece, so subtracting the grab offset keeps the
                        // grabbed point under the finger. For example, grabbed at (30, 20) with
                        // the finger now at local (45, 12), the piece moves by (15, -8).
                        animal.moveBy(x - animal.offsetX, y - animal.offsetY);

                        // The same clamp as in touchDown, run after every move so the piece cannot
                        // be dragged under the bottom bar or off screen.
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

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    overForce = false;
                    // Targets are checked in forceList order. The first overlapping target with a
                    // matching index takes the piece, whichever animal's group it belongs to.
                    for (Force force : forceList) {
                        if (animal.overlaps(force, false)) {
                            overForce = true;
                            animal.toFront();
                            // Matching uses the index each object reports; pieces and targets are
                            // built from identical name arrays in the same order.
                            if (animal.getAnimalIndex() == force.getForceIndex()) {
                                // Both origins are centred, so this lines up the centres. For a
                                // target at (500, 300) with origin (40, 30) and a piece with
                                // origin (60, 50), x2 = 480 and y2 = 280, which puts the piece's
                                // centre at (540, 330), the target's centre.
                                float x2 = force.getOriginX() - animal.getOriginX() + force.getX();
                                float y2 = force.getOriginY() - animal.getOriginY() + force.getY();
                                // Set before the animations start, so the piece cannot be grabbed
                                // again while it is being eaten.
                                animal.dragable = false;
                                animal.addAction(moveTo(x2, y2, 0.3f));
                                eatingsound.play(0.2f);
                                // Runs alongside the 0.3 s move: it scales to 0.5 and then 0.3
                                // over 0.5 s, fades for 0.1 s and finally takes the piece off the
                                // stage.
                                eating = sequence(
                                        scaleTo(0.5f, 0.5f, 0.3f),
                                        scaleTo(0.3f, 0.3f, 0.2f),
                                        fadeOut(0.1f),
                                        removeActor()
                                );
                                // Built fresh for each match because an Action object belongs to
                                // one actor. It carries the next piece to (w/5, 340) and then to
                                // (w/2.5, 110), the feeding start spot.
                                swim = sequence(moveTo(w/5f, 340, 1.1f), moveTo(w/2.5f, 110, 0.7f));
                                animal.addAction(eating);
                                // Hands the fed piece to the target that accepted it.
                                force.addAnimal(animal);

                                // The list's new size selects the next piece. After n matches,
                                // piece n is brought in, so pieces enter strictly in list order,
                                // whichever piece was fed.
                                flaglist.add(animal);
                                if (flaglist.size() == 1) {
                                    animalList.get(1).setPosition(w / 5f, 80);
                                    animalList.get(1).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 2) {
                                    animalList.get(2).setPosition(w / 5f, 80);
                                    animalList.get(2).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 3) {
                                    animalList.get(3).setPosition(w / 5f, 80);
                                    animalList.get(3).addAction(swim);
                                    whoosh2.play(VOLUME);

                                }
                                if (flaglist.size() == 4) {
                                    // Pieces 4 and later start their swim from y = 100 instead of
                                    // 80. Either way they jump straight to the first waypoint.
                                    animalList.get(4).setPosition(w / 5f, 100);
                                    animalList.get(4).addAction(swim);
                                    whoosh2.play(VOLUME);

                                }
                                if (flaglist.size() == 5) {
                                    animalList.get(5).setPosition(w / 5f, 100);
                                    animalList.get(5).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }

                                if (flaglist.size() == 6) {
                                    animalList.get(6).setPosition(w / 5f, 100);
                                    animalList.get(6).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 7) {
                                    animalList.get(7).setPosition(w / 5f, 100);
                                    animalList.get(7).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 8) {
                                    animalList.get(8).setPosition(w / 5f, 100);
                                    animalList.get(8).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 9) {
                                    animalList.get(9).setPosition(w / 5f, 100);
                                    animalList.get(9).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 10) {
                                    animalList.get(10).setPosition(w / 5f, 100);
                                    animalList.get(10).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 11) {
                                    animalList.get(11).setPosition(w / 5f, 100);
                                    animalList.get(11).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                if (flaglist.size() == 12) {
                                    animalList.get(12).setPosition(w / 5f, 100);
                                    animalList.get(12).addAction(swim);
                                    whoosh2.play(VOLUME);
                                }
                                // Thirteen matches, one per name, start the finale sound; update()
                                // starts spawning balloons once this count is reached.
                                if (flaglist.size() ==animalNameAll.length) {
                                    ovazii.play();
                                }

                                // Stops the target loop, so one drop feeds at most one target and
                                // skips the clamp below.
                                return;
                            }
                            if (overForce) {
                                // Sends the piece back to where it sat at the press: the press
                                // point minus the grab offset. A press at (400, 200) with offset
                                // (30, 20) returns it to (370, 180). Each overlapping non-matching
                                // target adds such a move.
                                animal.addAction(moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.2f));
                            }
                            // Keeps the current position inside the play area while any return
                            // move is still running.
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
        // Each hotspot plays two sounds together: a voice and the animal's own sound. The
        // hotspot's position in soundList decides which animal.
        for (GoodActor soun : soundList) {
            soun.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Hotspot 0 is the large area at the far left (x = 30), which plays the walrus
                    // sounds.
                    if (soun == soundList.get(0)) {
                        wulrusvoice.play(VOLUME);
                        wulrussound.play(VOLUME);
                    }
                    if (soun == soundList.get(1)) {
                        tulenvoice.play(VOLUME);
                        tulensound.play(VOLUME);
                    }
                    if (soun == soundList.get(2)) {
                        motherbearvoice.play(VOLUME);
                        motherbearsound.play(VOLUME);
                    }
                    if (soun == soundList.get(3)) {
                        babybearvoice.play(VOLUME);
                        babubearsound.play(VOLUME);
                    }
                    if (soun == soundList.get(4)) {
                        pinguinvoice.play(VOLUME);
                        pinguinsound.play(VOLUME);
                    }
                    if (soun == soundList.get(5)) {
                        owlvoice.play(VOLUME);
                        owlsound.play(VOLUME);
                    }

                    return true;
                }
            });
        }
        // A second listener on each piece plays its name sound on every press, including presses
        // on locked pieces, because this listener always returns true.
        for (Animal animal1 : animalList) {
            animal1.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                   // The piece's position in animalList picks the sound; it must stay aligned with
                   // animalNameAll.
                   if (animal1 == animalList.get(0)) {
                        turbotbrill.play(VOLUME);
                    }
                    if (animal1 == animalList.get(1)) {
                        channelcatfish.play(VOLUME);
                    }
                    if (animal1 == animalList.get(2)) {
                        silvercarp.play(VOLUME);
                    }
                    if (animal1 == animalList.get(3)) {
                        pangasius.play(VOLUME);
                    }
                    if (animal1 == animalList.get(4)) {
                        seabass.play(VOLUME);
                    }
                    if (animal1 == animalList.get(5)) {
                        rockfish.play(VOLUME);
                    }
                    if (animal1 == animalList.get(6)) {
                        pinksalmon.play(VOLUME);
                    }
                    if (animal1 == animalList.get(7)) {
                        pikeperch.play(VOLUME);
                    }
                    if (animal1 == animalList.get(8)) {
                        rainbowtrout.play(VOLUME);
                    }
                    if (animal1 == animalList.get(9)) {
                        shrimp.play(VOLUME);
                    }
                    if (animal1 == animalList.get(10)) {
                        lobster.play(VOLUME);
                    }
                    if (animal1 == animalList.get(11)) {
                        crab.play(VOLUME);
                    }
                    if (animal1 == animalList.get(12)) {
                        marlin.play(VOLUME);
                    }
                    return true;
                }
            });
        }

        drop = game.getAssetManager().get("sounds/balloon1.ogg");

        // Created empty here; update() fills it once every piece is fed.
        baloonlist = new Array();
        bottomBar = new GoodActor();
        bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
        // An 80-pixel strip across the bottom, matching the y = 80 floor used by the drag clamps.
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);
        // Turns on ads through the game's ads controller while this level is shown.
        game.adsController.showAds(true);
        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);
        // touchDown returns true, so this listener gets the matching touchUp.
        back.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click listener is added in its constructor and runs first,
                // toggling the checked state on a tap released over it. The screen only changes
                // when that toggle has made it checked.
                if (back.isChecked()) {
                    eatingsound.stop();
                    motherbearsound.stop();
                    babubearsound.stop();
                    wulrussound.stop();
                    owlsound.stop();
                    tulensound.stop();
                    pinguinsound.stop();

                    whoosh2.stop();
                    ovazii.stop();
                    // Before leaving, the looping or long animal and effect sounds are stopped so
                    // they do not carry into the menu.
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
        next.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (next.isChecked()) {
                    ovazii.stop();
                    // Moves on to the next level screen; only the finale sound is stopped first.
                    game.setScreen(new GameScreen25(game));
                }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        mainStage.addActor(next);
        // Given the same virtual size as the stage's viewport; update() refreshes it every frame.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, viewWidth * h / viewHeight, h);
        spawnTimer = 0;
        // One balloon roughly every 0.9 s of play once the finale starts.
        spawnInterval = 0.9f;
    }

    @Override
    public void update(float delta) {
        // Mirrors the back button, so both exits stop the same sounds before returning to the
        // menu.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            eatingsound.stop();
            motherbearsound.stop();
            babubearsound.stop();
            wulrussound.stop();
            owlsound.stop();
            tulensound.stop();
            pinguinsound.stop();

            whoosh2.stop();
            ovazii.stop();
            game.setScreen(new BabyFeedingMenu(game));
        }
        camera.update();

        // Both conditions must hold: all thirteen pieces fed and fewer than 21 balloons ever
        // spawned.
        if (flaglist.size() == animalNameAll.length && baloonlist.size < 21) {
            spawnTimer += delta;
            if (spawnTimer > spawnInterval){
                // Subtracting rather than zeroing carries the overshoot forward. A timer at 0.95
                // spawns a balloon and keeps 0.05 toward the next one.
                spawnTimer -= spawnInterval;
                // The balloon's image, start position and movement are set up in the Balloon class
                // from the game reference.
                final Balloon b = new Balloon(game);
                b.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Popping takes the balloon off the stage but leaves it in baloonlist, so
                        // it still counts toward the cap.
                        b.remove();
                        drop.play(VOLUME);
                        return true;
                    }
                });

                baloonlist.add(b);
                mainStage.addActor(b);
            }
            // Iterating over a copy lets actors be removed without changing the array being
            // walked.
            for (Actor actor : new Array<>(mainStage.getActors())){
                // Removes any actor, not only balloons, whose x or y has gone past the right or
                // top edge.
                if(actor.getX() > w || actor.getY() > h){
                    actor.remove();
                }
            }
        }
    }

    @Override
    public void dispose() {
        background.destroy();
        back.remove();
        // Fed pieces stay in animalList as well as flaglist, so they are destroyed in both loops
        // below.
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
        baloonlist.clear();
        // Disposing the stage frees its batch. The actors were already destroyed or cleared above.
        mainStage.dispose();

        // Only the sounds queued in show() are unloaded; shared sounds and menu textures fetched
        // with get() stay in the asset manager.
        game.getAssetManager().unload("sounds/turbotbrill.ogg");
        game.getAssetManager().unload("sounds/catfish.ogg");
        game.getAssetManager().unload("sounds/silvercarp.ogg");
        game.getAssetManager().unload("sounds/pangasius.ogg");
        game.getAssetManager().unload("sounds/seabass.ogg");
        game.getAssetManager().unload("sounds/rockfish.ogg");
        game.getAssetManager().unload("sounds/pinksalmon.ogg");
        game.getAssetManager().unload("sounds/pikeperch.ogg");
        game.getAssetManager().unload("sounds/rainbowtrout.ogg");
        // song refers to the hotspot created last in show(), the one at x = 1080.
        song.destroy();
        game.getAssetManager().unload("27slide/fishatlas.atlas");
        game.getAssetManager().unload("29slide/arcticanimal.atlas");

        game.getAssetManager().unload("sounds/bearvoice2.ogg");
        game.getAssetManager().unload("sounds/bearbabyvoice.ogg");
        game.getAssetManager().unload("sounds/wulrusvoice.ogg");
        game.getAssetManager().unload("sounds/owlvoice.ogg");
        game.getAssetManager().unload("sounds/tulenvoice.ogg");
        game.getAssetManager().unload("sounds/pinguinvoice2.ogg");
        game.getAssetManager().unload("sounds/marlin.ogg");
    }
}
