/*
 * Builds a drag-and-drop feeding scene with five looping farm animals and fourteen food items that
 * can be dropped onto invisible targets placed by each animal. show loads every asset in one
 * blocking pass and then wires the stage. Each food actor has two listeners: one drags it and
 * checks the drop against forceList, the other plays the food's spoken name. A matched item
 * shrinks, fades, is removed and is recorded in flaglist. When all fourteen are in that list a
 * completion sound plays and update starts spawning balloons that can be tapped; invisible
 * hotspots, the back and next buttons and the device back key handle the rest.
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

public class GameScreen25 extends BaseScreen {

    /**
     * Playback volume shared by the click, food and animal sounds; the eating sound uses its own
     * fixed 0.2 instead.
     */
    float VOLUME = 0.7f;
    /**
     * Seconds counted toward the next balloon spawn; update advances it only after every food item
     * has been fed.
     */
    private float spawnTimer;
    /**
     * Seconds between balloon spawns, set to 0.9 at the end of show.
     */
    private float spawnInterval;

    private GoodActor background;
    private Texture backgroundTexture;
    private Texture nextTexture;
    private ImageButton back;
    private TextureRegion name;
    private TextureRegion name2;
    private Texture backTexture;
    private Sound click;
    private TextureAtlas atlas;
    private TextureAtlas atlas2;
    private OrthographicCamera camera;

    private AnimatedActor losha;
    private Animation animlosha;
    private Array <TextureRegion>fralosha;
    private TextureRegion frlosha[];
    private Sound loshadsound;
    private Sound loshad;

    private AnimatedActor korov;
    private Animation animkorov;
    private Array <TextureRegion>frakorov;
    private TextureRegion frkorov[];
    private Sound korovasound;
    private Sound korova;

    private AnimatedActor kozel;
    private Animation animkozel;
    private Array <TextureRegion> frakozel;
    private TextureRegion frkozel[];
    private Sound kozelsound;
    private Sound kozelsou;

    private AnimatedActor zayc;
    private Animation animzayc;
    private Array <TextureRegion> frazayc;
    private TextureRegion frzayc[];
    private Sound zaycsound;
    private Sound krolsou;

    private AnimatedActor kurica;
    private Animation animkurica;
    private Array <TextureRegion> frakurica;
    private TextureRegion frkurica[];
    private Sound petuhsound;
    private Sound kukareku;

    private ImageButton next;
    private Sound ovazii;


    private TextureRegion name3;
    private TextureRegion name4;
    private TextureRegion name5;

    private Force zayzForce;
    private Force kuricaForce;
    private Force force;
    /**
     * All seventy invisible drop targets, fourteen per animal, in the order the five build loops
     * add them; touchUp scans them in this order.
     */
    private ArrayList<Force>forceList;

    private Force kozelFoce;
    private Force korovaFoce;

    private Sound redkaa;
    private Sound redka;
    private Sound potato;
    private Sound morkov;
    private Sound kartoshka;
    private Sound cucuruza;
    private Sound carrot;
    private Sound cabage;
    private Sound cabachok;
    private Sound broccoli;
    private Sound baclazan;
    private Sound apple;
    private Sound zvetcapu;
    private Sound salad;

    private GoodActor song;
    /**
     * Five invisible hotspots; the touch handler finds which one was hit by comparing against
     * these entries by position, so this order decides which animal call plays.
     */
    private ArrayList<GoodActor>soundList;
    private String[]animalNameAll;
    /**
     * Food actors in animalNameAll order; the food-sound listener relies on this order to choose
     * each item's sound.
     */
    private ArrayList<Animal> animalList;
    /**
     * Food actors already fed to an animal; when its size reaches animalNameAll.length the round
     * is complete and balloon spawning is unlocked.
     */
    private ArrayList<Animal> flaglist;
    /**
     * Used only as the counter of the food-building loop in show.
     */
    int animalIndex;
    /**
     * Every balloon spawned so far; tapping a balloon removes it from the stage but not from this
     * list, so the size counts spawns and enforces the cap of 21.
     */
    private Array baloonlist;
    private Sound drop;
    private GoodActor bottomBar;

    /**
     * Set in touchUp when the dropped food overlaps any target.
     */
    boolean overForce;


    private Sound eatingsound;
    private Action eating;

    private final PuzzleBaby game;

    /**
     * Keeps its own reference to the game so the listeners and update can reach the asset manager
     * and switch screens.
     */
    public GameScreen25(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        // Queues this scene's atlases, background and sounds; none of them can be used until
        // finishLoading below has loaded the whole queue.
        this.game.getAssetManager().load("20slide/20atlas.atlas", TextureAtlas.class);
        this.game.getAssetManager().load("25slide/animaldomestic.atlas", TextureAtlas.class);
        this.game.getAssetManager().load("background/backgr27.jpg", Texture.class);

        this.game.getAssetManager().load("sounds/goat_sound.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/korova.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/loshad.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/kukareku.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/zayc.ogg", Sound.class);

        this.game.getAssetManager().load("sounds/apple.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/eggplant.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/broccoli.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/zucchini.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/cabbage.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/carrot.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/corn.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/potato.ogg", Sound.class);
        // carrot.ogg and potato.ogg are each queued twice: carrot and morkov read the same file,
        // and so do kartoshka and potato.
        this.game.getAssetManager().load("sounds/carrot.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/potato.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/horseradish.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/radish.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/lettic.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/cauliflower.ogg", Sound.class);

        this.game.getAssetManager().load("sounds/goat.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/cow.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/chicken.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/horse.ogg", Sound.class);
        this.game.getAssetManager().load("sounds/rabbit.ogg", Sound.class);


        // Blocks until every queued asset is loaded, so the get calls that follow can run straight
        // away.
        game.getAssetManager().finishLoading();
        // World width comes from the height and the viewWidth:viewHeight ratio; for example, a
        // height of 720 with a 16:9 ratio gives 1280 units. FitViewport letterboxes to keep that
        // ratio on any screen.
        mainStage = new Stage(new FitViewport(h * viewWidth/viewHeight, h));
        // The stage must receive input, or the drag, hotspot and button listeners never fire.
        Gdx.input.setInputProcessor(mainStage);
        // Catching BACK stops the Android back key from closing the app, so update can poll for it
        // and return to the menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);




        // click, ovazii and eating are read without a load call in this method, so they must
        // already be in the shared asset manager, because get fails for assets that are not
        // loaded.
        click = game.getAssetManager().get("sounds/click.ogg", Sound.class);
        ovazii= game.getAssetManager().get("sounds/ovazii.ogg", Sound.class);
        kozelsound = this.game.getAssetManager().get("sounds/goat_sound.ogg", Sound.class);
        korovasound = this.game.getAssetManager().get("sounds/korova.ogg", Sound.class);
        loshadsound = this.game.getAssetManager().get("sounds/loshad.ogg", Sound.class);
        petuhsound = this.game.getAssetManager().get("sounds/kukareku.ogg", Sound.class);
        eatingsound =  this.game.getAssetManager().get("sounds/eating.ogg", Sound.class);
        zaycsound = this.game.getAssetManager().get("sounds/zayc.ogg", Sound.class);

        apple = this.game.getAssetManager().get("sounds/apple.ogg", Sound.class);
        baclazan = this.game.getAssetManager().get("sounds/eggplant.ogg", Sound.class);
        broccoli = this.game.getAssetManager().get("sounds/broccoli.ogg", Sound.class);
        cabachok = this.game.getAssetManager().get("sounds/zucchini.ogg", Sound.class);
        cabage = this.game.getAssetManager().get("sounds/cabbage.ogg", Sound.class);
        carrot = this.game.getAssetManager().get("sounds/carrot.ogg", Sound.class);
        cucuruza = this.game.getAssetManager().get("sounds/corn.ogg", Sound.class);
        kartoshka = this.game.getAssetManager().get("sounds/potato.ogg", Sound.class);
        morkov = this.game.getAssetManager().get("sounds/carrot.ogg", Sound.class);
        potato = this.game.getAssetManager().get("sounds/potato.ogg", Sound.class);
        redka = this.game.getAssetManager().get("sounds/horseradish.ogg", Sound.class);
        redkaa = this.game.getAssetManager().get("sounds/radish.ogg", Sound.class);
        salad = this.game.getAssetManager().get("sounds/lettic.ogg", Sound.class);
        zvetcapu = this.game.getAssetManager().get("sounds/cauliflower.ogg", Sound.class);

        kozelsou = this.game.getAssetManager().get("sounds/goat.ogg", Sound.class);
        korova = this.game.getAssetManager().get("sounds/cow.ogg", Sound.class);
        kukareku = this.game.getAssetManager().get("sounds/chicken.ogg", Sound.class);
        loshad = this.game.getAssetManager().get("sounds/horse.ogg", Sound.class);
        krolsou = this.game.getAssetManager().get("sounds/rabbit.ogg", Sound.class);


        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr27.jpg", Texture.class);
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        // Fills the area above the 80-unit bottom bar, which is why the drag clamps keep y at 80
        // or more.
        background.setSize(w, 640);
        background.setPosition(0,80);
        mainStage.addActor(background);


        atlas = game.getAssetManager().get("20slide/20atlas.atlas", TextureAtlas.class);
        // Food regions come from the first atlas and animal frames from the second.
        atlas2 = game.getAssetManager().get("25slide/animaldomestic.atlas", TextureAtlas.class);




        losha = new AnimatedActor();
        String loshadlist[] = new String[]{"lo1", "lo2", "lo3"};
        this.frlosha = new TextureRegion[loshadlist.length];
        for (int i = 0; i < loshadlist.length; i++) {
            this.frlosha[i] = atlas2.findRegion(loshadlist[i]);
            // Regions of one atlas can share a page texture, so this linear filter may reach more
            // than this one frame.
            frlosha[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        this.fralosha= new Array<TextureRegion>(frlosha);
        // Each frame lasts 1.8 s, so the three-frame loop repeats every 5.4 s.
        animlosha = new Animation(1.8f, fralosha, Animation.PlayMode.LOOP);
        losha.setAnimation(animlosha);
        // Scales the size the actor has after setAnimation; a 300-wide frame becomes 250, and the
        // line below then puts the horse 525 units left of center.
        losha.setSize(losha.getWidth()/1.2f, losha.getHeight()/1.2f);
        losha.setPosition(w/2 - losha.getWidth()*2.1f, 100);
        mainStage.addActor(losha);



        korov = new AnimatedActor();
        String cowlist[] = new String[]{"ko1", "ko3","ko2"};
        this.frkorov = new TextureRegion[cowlist.length];
        for (int c= 0; c < cowlist.length; c++) {
            this.frkorov[c] = atlas2.findRegion(cowlist[c]);
            frkorov[c].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        this.frakorov = new Array<TextureRegion>(frkorov);
        // 0.8 s per frame gives a 2.4 s cycle, with frames shown in the listed ko1, ko3, ko2
        // order.
        animkorov = new Animation(0.8f, frakorov, Animation.PlayMode.LOOP);
        korov.setAnimation(animkorov);
        korov.setSize(korov.getWidth()/1.2f, korov.getHeight()/1.2f);
        korov.setPosition(w/2 + korov.getWidth()*0.8f, 110 );
        mainStage.addActor(korov);



        kozel = new AnimatedActor();
        String kozelist[] = new String[]{"k1", "k2","k3"};
        this.frkozel = new TextureRegion[kozelist.length];
        for (int k= 0; k < kozelist.length; k++) {
            this.frkozel[k] = atlas2.findRegion(kozelist[k]);
            frkozel[k].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        this.frakozel= new Array<TextureRegion>(frkozel);
        // 1.2 s frames give a 3.6 s cycle; the goat is shrunk by 1.1 rather than 1.2.
        animkozel = new Animation(1.2f, frakozel, Animation.PlayMode.LOOP);
        kozel.setAnimation(animkozel);
        kozel.setSize(kozel.getWidth()/1.1f, kozel.getHeight()/1.1f);
        kozel.setPosition(w/2 - kozel.getWidth() , 280);
        mainStage.addActor(kozel);



        zayc = new AnimatedActor();
        String zaycList[] = new String[]{"kr1", "kr2","kr3"};
        this.frzayc = new TextureRegion[zaycList.length];
        for (int z= 0; z < zaycList.length; z++) {
            this.frzayc[z] = atlas2.findRegion(zaycList[z]);
            frzayc[z].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        this.frazayc= new Array<TextureRegion>(frzayc);
        // 0.6 s frames give a 1.8 s cycle; the rabbit and the chicken keep their unscaled size.
        animzayc = new Animation(0.6f, frazayc, Animation.PlayMode.LOOP);
        zayc.setAnimation(animzayc);
        zayc.setPosition(w/2 + zayc.getWidth()*0.7f, 180);
        mainStage.addActor(zayc);



        kurica = new AnimatedActor();
        String kuricaList[] = new String[]{"ku1", "ku2","ku3"};
        this.frkurica = new TextureRegion[kuricaList.length];
        for (int ku= 0; ku < kuricaList.length; ku++) {
            this.frkurica[ku] = atlas2.findRegion(kuricaList[ku]);
            frkurica[ku].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        this.frakurica= new Array<TextureRegion>(frkurica);
        // 1.4 s frames give a 4.2 s cycle.
        animkurica = new Animation(1.4f, frakurica, Animation.PlayMode.LOOP);
        kurica.setAnimation(animkurica);
        kurica.setPosition(w/2 + kurica.getWidth()*1.4f, 420);
        mainStage.addActor(kurica);



        // Names of the fourteen food regions in the first atlas; every build loop below makes one
        // target per name, so each animal has a target for every food.
        String foodList1[] = new String[]{"apple", "baclazan", "broccoli", "cabachok", "cabage", "carrot", "cucuruza",  "kartoshka", "morkov", "potato",
        "redka",  "redkaa", "salad", "zvetcapu"};
        forceList = new ArrayList<Force>();







        // Horse targets: all fourteen are stacked at one point near the horse, hidden with alpha 0
        // and sized to a third of their region, so they serve only as areas for the overlap test.
        for (int i = 0; i < 14; i++) {
            force = new Force(foodList1[i]);
            TextureAtlas.AtlasRegion frame = atlas.findRegion(foodList1[i]);
            name = frame;
            force.setTexture(frame);
            force.setWidth(force.getWidth() / 3f);
            force.setHeight(force.getHeight() / 3f);
            force.setOriginCenter();
            force.setRectangleBoundary();
            force.addAction(Actions.alpha(0));
            forceList.add(force);
            mainStage.addActor(force);
            // The position uses the horse's already reduced width, so the horse has to be sized
            // before this loop runs.
            force.setPosition(w / 2 - losha.getWidth() * 1.4f, 250);
        }


        for (int i = 0; i < 14; i++) {
            korovaFoce = new Force(foodList1[i]);
            TextureAtlas.AtlasRegion frame3 = atlas.findRegion(foodList1[i]);
            name3 = frame3;
            korovaFoce.setTexture(frame3);
            // Cow targets are shrunk by 3.5, which gives a smaller hit area than the horse's.
            korovaFoce.setWidth(korovaFoce.getWidth() / 3.5f);
            korovaFoce.setHeight(korovaFoce.getHeight() / 3.5f);
            korovaFoce.setOriginCenter();
            korovaFoce.setRectangleBoundary();
            korovaFoce.addAction(Actions.alpha(0));
            forceList.add(korovaFoce);
            mainStage.addActor(korovaFoce);
            korovaFoce.setPosition(w / 2 + korov.getWidth() * 0.9f, 270);
        }



        for (int i = 0; i < 14; i++) {
            kozelFoce = new Force(foodList1[i]);
            TextureAtlas.AtlasRegion frame4 = atlas.findRegion(foodList1[i]);
            name4 = frame4;
            kozelFoce.setTexture(frame4);
            kozelFoce.setWidth(kozelFoce.getWidth() / 3f);
            kozelFoce.setHeight(kozelFoce.getHeight() / 3f);
            kozelFoce.setOriginCenter();
            kozelFoce.setRectangleBoundary();
            kozelFoce.addAction(Actions.alpha(0));
            forceList.add(kozelFoce);
            mainStage.addActor(kozelFoce);
            kozelFoce.setPosition(w/2 - kozel.getWidth()* 0.6f, 375 );
        }


        for (int i = 0; i < 14; i++) {
            zayzForce = new Force(foodList1[i]);
            TextureAtlas.AtlasRegion frame4 = atlas.findRegion(foodList1[i]);
            name4 = frame4;
            zayzForce.setTexture(frame4);
            // Rabbit targets are quartered, the smallest hit areas of the five groups.
            zayzForce.setWidth(zayzForce.getWidth() / 4f);
            zayzForce.setHeight(zayzForce.getHeight() / 4f);
            zayzForce.setOriginCenter();
            zayzForce.setRectangleBoundary();
            zayzForce.addAction(Actions.alpha(0));
            forceList.add(zayzForce);
            mainStage.addActor(zayzForce);
            zayzForce.setPosition(w/2 + zayc.getWidth()* 0.9f, 240 );


            // foodList1[8] is morkov; this target is moved slightly further right and turned 90
            // degrees.
            if(i == 8)
            {
                zayzForce.setPosition(w/2 + zayc.getWidth(), 240 );
                zayzForce.addAction(Actions.rotateTo(90));
            }
        }



        for (int i = 0; i < 14; i++) {
            kuricaForce = new Force(foodList1[i]);
            TextureAtlas.AtlasRegion frame5 = atlas.findRegion(foodList1[i]);
            name5 = frame5;
            kuricaForce.setTexture(frame5);
            kuricaForce.setWidth(kuricaForce.getWidth() / 3f);
            kuricaForce.setHeight(kuricaForce.getHeight() / 3f);
            kuricaForce.setOriginCenter();
            kuricaForce.setRectangleBoundary();
            kuricaForce.addAction(Actions.alpha(0));
            forceList.add(kuricaForce);
            mainStage.addActor(kuricaForce);
            kuricaForce.setPosition(w/2 + kurica.getWidth()* 1.4f, 540 );
            // The chicken's morkov target is turned the same way; the position set here is the
            // same as the one above.
            if(i == 8) {
                kuricaForce.setPosition(w / 2 + kurica.getWidth() * 1.4f, 540);
                kuricaForce.addAction(Actions.rotateTo(90));

            }
        }



        // Five transparent hotspots from menu/sou.png, each placed by index; according to the
        // handler below, index 0 on the left plays the horse, 1 the goat, 2 the rabbit, 3 the
        // chicken and 4 the cow.
        soundList = new ArrayList<GoodActor>();
        for (int i = 0; i < 5; i++) {
            song = new GoodActor();
            song.setTexture(game.getAssetManager().get("menu/sou.png", Texture.class));
            if (i == 0) {
                song.setSize(220,160);
                song.setPosition(40,210);
            }
            if (i == 1) {
                song.setSize(150,90);
                song.setPosition(460,370);

            }

            if (i == 2) {
                song.setSize(110,160);
                song.setPosition(790,200);
            }

            if (i == 3) {
                song.setSize(100,100);
                song.setPosition(870,500);
            }

            if (i == 4) {
                song.setSize(290,160);
                song.setPosition(960,200);

            }


            // Alpha 0 only hides the hotspot; scene2d hit testing ignores alpha, so it still
            // receives touches.
            song.addAction(Actions.alpha(0));
            soundList.add(song);
            mainStage.addActor(song);
        }



        // Same names as foodList1 but with apple moved to the end; this order sets the animalList
        // indices the sound listener uses.
        animalNameAll = new String[]{"baclazan", "broccoli", "cabachok", "cabage", "carrot", "cucuruza", "kartoshka", "morkov", "potato",
         "redka", "redkaa", "salad", "zvetcapu", "apple"};
        flaglist = new ArrayList<Animal>();
        animalList = new ArrayList<Animal>();


        // Builds the fourteen draggable food items at 1/1.6 of their region size, each with its
        // own start position near the lower middle.
        for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {
            final Animal animal = new Animal(animalNameAll[animalIndex]);
            name2 = atlas.findRegion(animalNameAll[animalIndex] );
            name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            animal.setTexture(name2);
            animal.setWidth(animal.getWidth()/1.6f);
            animal.setHeight(animal.getHeight() / 1.6f);
            animal.setOriginCenter();
            animalList.add(animal);
            animal.setRectangleBoundary();


            // Offsets are multiples of each item's own width; for example, a 160-wide region
            // becomes 100 wide and starts at w/2 - 200.
            if(animalIndex==0) {
                animal.setPosition(w/2 - animal.getWidth()*2f, 140);
            }
            if(animalIndex==1) {
                animal.setPosition(w/2 - animal.getWidth()*2f, 180);
            }

            if(animalIndex==2) {
                animal.setPosition(w/2 - animal.getWidth()*1.7f, 160);
            }
            if(animalIndex==3) {
                animal.setPosition(w/2 - animal.getWidth()*1.3f, 140);
            }
            if(animalIndex==4) {
                animal.setPosition(w/2 - animal.getWidth()*2f, 160);
            }
            if(animalIndex==5) {
                animal.setPosition(w/2 - animal.getWidth()*0.5f, 160);
            }
            if(animalIndex==6) {
                animal.setPosition(w/2 - animal.getWidth()*0.3f, 120);
            }
            if(animalIndex==7) {
                animal.setPosition(w/2 - animal.getWidth()*1.2f, 160);
            }
            if(animalIndex==8) {
                animal.setPosition(w/2 + animal.getWidth()*0.1f, 180);
            }
            if(animalIndex==9) {
                animal.setPosition(w/2 - animal.getWidth()*0.5f, 160);
            }
            if(animalIndex==10) {
                animal.setPosition(w/2 - animal.getWidth()*0.9f, 160);
            }
            if(animalIndex==11) {
                animal.setPosition(w/2 - animal.getWidth()*0.9f, 160);
            }
            if(animalIndex==12) {
                animal.setPosition(w/2 - animal.getWidth()*0.3f, 160);
            }
            if(animalIndex==13) {
                animal.setPosition(w/2 - animal.getWidth()*0.8f, 160);
            }

            // Drag listener: touchDown records the grab, touchDragged follows the finger, and
            // touchUp feeds the item to a target or sends it back.
            animal.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Items already fed stop taking part in dragging; returning true below is what
                    // sends touchDragged and touchUp to this listener.
                    if(!animal.dragable) return false;
                    // offsetX/Y is the point inside the item where it was grabbed, and originalX/Y
                    // is that same point in stage space, so originalX - offsetX gives the item's x
                    // at grab time.
                    animal.offsetY = y;
                    animal.offsetX = x;
                    animal.originalX = event.getStageX();
                    animal.originalY = event.getStageY();

                    // The clamp keeps the item within x 0..w and y 80..h, above the bottom bar.
                    if(animal.getX()<0) animal.setX(0);
                    if(animal.getX()+animal.getWidth()> w) animal.setX(w-animal.getWidth());
                    if(animal.getY()<80) animal.setY(80);
                    if(animal.getY()+animal.getHeight()>h) animal.setY(h-animal.getHeight());
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event,  float x, float y, int pointer) {
                    if(!animal.dragable) return;
                    // toFront draws the dragged item above everything else.
                    animal.toFront();
                    // x and y are local, so moving by their difference from the grab offset keeps
                    // the grab point under the finger; grabbed at 20 and now at 35, the item moves
                    // 15 right.
                    animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                    if(animal.getX()<0) animal.setX(0);
                    if(animal.getX()+animal.getWidth()>w) animal.setX(w-animal.getWidth());
                    if(animal.getY()<80) animal.setY(80);
                    if(animal.getY()+animal.getHeight()>h) animal.setY(h-animal.getHeight());
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Scans every target; only a target whose index equals the item's accepts it,
                    // and a mismatched overlap sends the item back.
                    overForce = false;

                    for(Force force: forceList){
                        if(animal.overlaps(force, false)) {
                            overForce = true;
                            animal.toFront();

                            if(animal.getAnimalIndex() == force.getForceIndex()) {

                                // Both actors had setOriginCenter, so this puts the item's center
                                // on the target's center; a target at x 300 with origin 30 and an
                                // item with origin 50 give newX 280, and both centers land at 330.
                                float newX = force.getOriginX() - animal.getOriginX() + force.getX();
                                float newY = force.getOriginY() - animal.getOriginY() + force.getY();

                                // Clearing dragable first means later touches cannot move the item
                                // while it animates away.
                                animal.dragable = false;



                                animal.addAction(Actions.moveTo(newX, newY, 0.3f));
                                eatingsound.play(0.2f);

                                // Runs alongside the 0.3 s move because it is a separate action;
                                // the shrink, fade and removal take 0.6 s in total, after which
                                // the item leaves the stage.
                                eating = Actions.sequence(
                                        Actions.scaleTo(0.5f, 0.5f, 0.3f),
                                        Actions.scaleTo(0.3f, 0.3f, 0.2f), Actions.fadeOut(0.1f),
                                        Actions.removeActor());
                                animal.addAction(eating);
                                // Hands the item to the target; it stays in animalList and is now
                                // also in flaglist.
                                force.addAnimal(animal);

                                flaglist.add(animal);
                                // The fourteenth fed item plays the completion sound, and the same
                                // size test in update starts the balloons.
                                if(flaglist.size() == animalNameAll.length)
                                    ovazii.play();
                                // Returns at once, so an item that overlaps several targets is fed
                                // only once.
                                return;

                            }//if animalindex
                            if(!overForce) return;
                            // On a mismatch, the item slides back over 0.2 s to where it was when
                            // grabbed; the clamps after this act on its current position, because
                            // the move has only been queued.
                            animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.2f));
                            if(animal.getX()<0) animal.setX(0);
                            if(animal.getX()+animal.getWidth()>w) animal.setX(w-animal.getWidth());
                            if(animal.getY()<80) animal.setY(80);
                            if(animal.getY()+animal.getHeight()>h) animal.setY(h-animal.getHeight());

                        }//if overlaps
                    }
                }
            });

            // Added after the targets and animals, so the food draws above them.
            mainStage.addActor(animal);
        }


        // Each touch plays the animal's two sounds together at VOLUME; the pair is chosen by
        // comparing the hotspot's identity with the soundList entries.
        for (final GoodActor soun : soundList) {
            soun.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {



                    if(soun == soundList.get(0)) {
                        loshad.play(VOLUME);
                        loshadsound.play(VOLUME);


                    }


                    if(soun == soundList.get(1))  {
                        kozelsou.play(VOLUME);
                        kozelsound.play(VOLUME);
                    }


                    if(soun == soundList.get(2))  {
                        krolsou.play(VOLUME);
                        zaycsound.play(VOLUME);
                    }


                    if(soun == soundList.get(3))  {
                        kukareku.play(VOLUME);
                        petuhsound.play(VOLUME);
                    }

                    if(soun == soundList.get(4))  {
                        korova.play(VOLUME);
                        korovasound.play(VOLUME);
                    }


                    return true;
                }
            });
        }



        // Second listener on each food item: any touch, on a fed item or not, plays its spoken
        // name, and index 0 is baclazan, matching animalNameAll.
        for (final Animal animal : animalList) {
            animal.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if(animal == animalList.get(0)) baclazan.play(VOLUME);
                    if(animal == animalList.get(1)) broccoli.play(VOLUME);
                    if(animal == animalList.get(2)) cabachok.play(VOLUME);
                    if(animal == animalList.get(3)) cabage.play(VOLUME);
                    if(animal == animalList.get(4)) carrot.play(VOLUME);
                    if(animal == animalList.get(5)) cucuruza.play(VOLUME);
                    if(animal == animalList.get(6)) kartoshka.play(VOLUME);
                    if(animal == animalList.get(7)) morkov.play(VOLUME);
                    if(animal == animalList.get(8)) potato.play(VOLUME);
                    if(animal == animalList.get(9)) redka.play(VOLUME);
                    if(animal == animalList.get(10)) redkaa.play(VOLUME);
                    if(animal == animalList.get(11)) salad.play(VOLUME);
                    if(animal == animalList.get(12)) zvetcapu.play(VOLUME);
                    if(animal == animalList.get(13)) apple.play(VOLUME);
                    return true;
                }
            });
        }







        // balloon1.ogg and the menu textures below are also read without a load call here, so they
        // must already be loaded.
        drop = game.getAssetManager().get("sounds/balloon1.ogg", Sound.class);
        baloonlist = new com.badlogic.gdx.utils.Array();


        // 80-unit strip at the bottom, the band the drag clamps keep food out of.
        bottomBar = new GoodActor();
        bottomBar.setTexture(game.getAssetManager().get("menu/comm.jpg", Texture.class));
        bottomBar.setSize(w, 80);
        bottomBar.setPosition(0,0);
        mainStage.addActor(bottomBar);




        game.adsController.showAds(true);




        backTexture =   game.getAssetManager().get("menu/back1.png", Texture.class);
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Button toggles its checked state on each click, so the touchUp below acts on the release
        // that sets it.
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(80, 80);
        back.setPosition(1110, 630);

        back.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Stops the animal, eating and completion sounds so they do not keep playing into
                // the menu.
                if (back.isChecked()) {
                    eatingsound.stop();
                    kozelsou.stop();
                    korova.stop();
                    kukareku.stop();
                    loshad.stop();
                    krolsou.stop();

                    kozelsound.stop();
                    korovasound.stop();
                    loshadsound.stop();
                    petuhsound.stop();
                    zaycsound.stop();
                    ovazii.stop();
                    game.setScreen(new BabyFeedingMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The click plays on press; returning true is required for touchUp to be delivered
                // to this listener.
                click.play(VOLUME);
                return true;
            }

        });
        mainStage.addActor(back);


        nextTexture =   game.getAssetManager().get("menu/nextround.png", Texture.class);
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80, 80);
        next.setPosition(1190, 630);

        next.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the completion sound is stopped before moving to the next screen.
                if (next.isChecked()) {
                    ovazii.stop();
                    game.setScreen(new GameScreen27(game));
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
        // Sized to the same world as the viewport.
        camera.setToOrtho(false, h * viewWidth/viewHeight, h);

        // Starting at zero means the first balloon appears 0.9 s after the round is complete.
        spawnTimer = 0;
        spawnInterval = 0.9f;




    }

    @Override
    public void update(float delta) {
        // The device back key, caught in show, does the same as the back button.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            eatingsound.stop();
            kozelsou.stop();
            korova.stop();
            kukareku.stop();
            loshad.stop();
            krolsou.stop();

            kozelsound.stop();
            korovasound.stop();
            loshadsound.stop();
            petuhsound.stop();
            zaycsound.stop();
            ovazii.stop();
            game.setScreen(new BabyFeedingMenu(game));

        }

        camera.update();


        // Runs only once all fourteen items are fed and while fewer than 21 balloons have been
        // made; baloonlist never shrinks, so spawning stops for good after 21, about 19 s at one
        // per 0.9 s.
        if (flaglist.size() == animalNameAll.length && baloonlist.size < 21)
        {

            spawnTimer += delta;
            if (spawnTimer > spawnInterval) {
                // Subtracting keeps the overshoot: a timer of 0.95 spawns a balloon and leaves
                // 0.05, so the rate averages one per 0.9 s even when frame times vary.
                spawnTimer -= spawnInterval;
                Balloon b = new Balloon(game);
                b.addListener(new InputListener() {
                                  @Override
                                  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                      // Tapping pops the balloon: it leaves the stage but stays in
                                      // baloonlist, so it still counts toward the limit.
                                      b.remove();
                                      drop.play(VOLUME);
                                      return true;
                                  }
                              }


                );
                baloonlist.add(b);
                mainStage.addActor(b);
            }

            // Iterates over a copy because remove changes the stage's own actor array; any actor
            // past the right or top edge is removed, not only balloons, and this sweep runs only
            // while spawning is active.
            for (Actor actor : new Array<>(mainStage.getActors())) {
                if (actor.getX() > w || actor.getY() > h) {
                    actor.remove();
                }
            }
        }


    }

    @Override
    public void dispose() {
        // Releases the actors first, then the stage, then unloads the food sounds and both
        // atlases; carrot.ogg and potato.ogg are unloaded twice, matching their two loads.
        background.destroy();
        back.remove();
        for (Animal animal: animalList) {
            animal.destroy();
        }
        animalList.clear();

        for (Force force: forceList) {
            force.destroy();
        }
        forceList.clear();

        for (Animal flag: flaglist) {
            flag.destroy();
        }
        flaglist.clear();

        baloonlist.clear();
        mainStage.dispose();

        game.getAssetManager().unload("sounds/apple.ogg");
        game.getAssetManager().unload("sounds/eggplant.ogg");
        game.getAssetManager().unload("sounds/broccoli.ogg");
        game.getAssetManager().unload("sounds/zucchini.ogg");
        game.getAssetManager().unload("sounds/cabbage.ogg");
        game.getAssetManager().unload("sounds/carrot.ogg");
        game.getAssetManager().unload("sounds/corn.ogg");
        game.getAssetManager().unload("sounds/potato.ogg");
        game.getAssetManager().unload("sounds/carrot.ogg");
        game.getAssetManager().unload("sounds/potato.ogg");
        game.getAssetManager().unload("sounds/horseradish.ogg");
        game.getAssetManager().unload("sounds/radish.ogg");
        game.getAssetManager().unload("sounds/lettic.ogg");
        game.getAssetManager().unload("sounds/cauliflower.ogg");
        song.destroy();
        game.getAssetManager().unload("20slide/20atlas.atlas");
        game.getAssetManager().unload("25slide/animaldomestic.atlas");
    }
}
