/*
 * Shows a loading screen with a bus that drives across the bottom of the screen while the rest of
 * the game's sounds and images load in the background. show() first loads this screen's own
 * atlases and textures, blocking until they are ready, then builds the stage and queues every
 * other asset without waiting. resize() places the actors and sets the bus's start and travel
 * distance. Each render() advances the asset manager, moves the bus, wheel and bar to a smoothed
 * progress value, and switches to the main menu once loading completes. hide() unloads this
 * screen's two atlases and disposes the stage.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class LoadingScreen extends BaseScreen {

    private Image screenBg;
    private GoodActor logo;
    private final PuzzleBaby game;
    private TextureRegion logoRegion;
    private GoodActor loadingBus;
    private TextureRegion busRegion;
    /**
     * Horizontal start of the bus and the distance it travels at full progress; both stay 0 until
     * resize() runs, so render() relies on resize() having been called after show().
     */
    private float startX, endX;
    private AnimatedActor wheel;
    private TextureRegion[] wheelFrames;
    private Array<TextureRegion> wheelFramesArray;
    private Animation wheelAnimation;
    /**
     * Progress value shown on screen, kept in 0..1; it trails the asset manager's real progress
     * instead of jumping with it.
     */
    private float percent;
    private Image redLine;
    private Stage stage;
    private Image barBackground;
    private TextureRegion des;


    private OrthographicCamera camera;
    private GoodActor desin;

    /**
     * create() has an empty body, so the constructor only stores the game; all actors and assets
     * are built later in show().
     */
    public LoadingScreen(PuzzleBaby game) {
        super(game);
        this.game=game;
        create();
    }

    @Override
    public void show() {

        // Sets the inherited w and h to a fixed 1280x720 world size; the FitViewport below keeps
        // that aspect ratio at any window size, and resize() lays out against these values.
        w = 1280f;
        h = 720f;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);

        stage = new Stage(new FitViewport(w,h));

        // assets needed by the loading screen itself are loaded synchronously
        game.getAssetManager().load("load/caranim.atlas", TextureAtlas.class);
        game.getAssetManager().load("load/loadingScreen.atlas", TextureAtlas.class);
        game.getAssetManager().load("load/backgrload.jpg", Texture.class);
        game.getAssetManager().load("load/desin.png", Texture.class);
        game.getAssetManager().load("load/logo.png", Texture.class);
        // Blocks until the five assets above are loaded, because the get() calls right below would
        // fail on an asset that is still queued.
        game.getAssetManager().finishLoading();

        TextureAtlas carAtlas = game.getAssetManager().get("load/caranim.atlas", TextureAtlas.class);
        TextureAtlas loadingAtlas = game.getAssetManager().get("load/loadingScreen.atlas", TextureAtlas.class);

        screenBg = new Image(game.getAssetManager().get("load/backgrload.jpg", Texture.class));
        screenBg.setSize(w, h);
        stage.addActor(screenBg);

        logo = new GoodActor();
        logoRegion = new TextureRegion(game.getAssetManager().get("load/logo.png", Texture.class));
        // Linear filtering smooths the logo, which is drawn at 1/1.3 of its texture size; the
        // filter is set on the whole texture, not just this region.
        logoRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        logo.setTexture(logoRegion);
        // Shrinks the logo, which GoodActor is assumed to size from its texture, e.g. a 520x260
        // image becomes 400x200.
        logo.setSize(logo.getWidth() / 1.3f, logo.getHeight() / 1.3f);
        // Scene2d draws actors in the order they are added, so this order sets the layering:
        // background, logo, red bar, bus, wheel, and the bar background on top of all of them.
        stage.addActor(logo);

        redLine = new Image(loadingAtlas.findRegion("bar"));
        stage.addActor(redLine);

        loadingBus = new GoodActor();
        busRegion = new TextureRegion(carAtlas.findRegion("carload"));
        // The filter applies to the whole atlas page behind the region, so every region on that
        // page is filtered linearly too.
        busRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadingBus.setTexture(busRegion);
        loadingBus.setSize(loadingBus.getWidth() / 1.5f, loadingBus.getHeight() / 1.5f);
        stage.addActor(loadingBus);


        // The wheel is a separate animated actor laid over the bus so that only the wheels spin
        // while the bus body stays still.
        String[] wheelFramesNames = new String[]{"carweel1", "carweel2"};
        wheel = new AnimatedActor();
        wheelFrames = new TextureRegion[wheelFramesNames.length];
        for (int index = 0; index < wheelFrames.length; index++) {
            wheelFrames[index] = carAtlas.findRegion(wheelFramesNames[index]);
            wheelFrames[index].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        wheelFramesArray = new Array<TextureRegion>(wheelFrames);
        // Two frames at 0.15 s each in LOOP mode give one full wheel cycle every 0.3 s, repeating
        // for as long as the screen is shown.
        wheelAnimation = new Animation(0.15f, wheelFramesArray, Animation.PlayMode.LOOP);
        wheel.setAnimation(wheelAnimation);
        // Uses the same 1/1.5 scale as the bus so the wheel frames stay in proportion with the bus
        // body.
        wheel.setSize(wheel.getWidth() / 1.5f, wheel.getHeight() / 1.5f);
        stage.addActor(wheel);
        barBackground = new Image(loadingAtlas.findRegion("fon"));
        barBackground.setSize(barBackground.getWidth(),barBackground.getHeight());
        stage.addActor(barBackground);

        // Passes false to the game's ads controller before the long asset queue starts.
        game.adsController.showAds(false);
        // the rest of the game's assets are queued and loaded asynchronously in render()
        game.getAssetManager().load("menu/click.ogg", Sound.class);
        game.getAssetManager().load("menu/balloonatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("menu/bubbleatlas.atlas", TextureAtlas.class);
        game.getAssetManager().load("background/backgr0.jpg", Texture.class);
        game.getAssetManager().load("background/backgrload.jpg", Texture.class);
        game.getAssetManager().load("menu/comm.jpg", Texture.class);
        game.getAssetManager().load("menu/shareb.png", Texture.class);
        game.getAssetManager().load("menu/sou.png", Texture.class);
        game.getAssetManager().load("menu/back1.png", Texture.class);
        game.getAssetManager().load("menu/nextround.png", Texture.class);
        game.getAssetManager().load("menu/credits.png", Texture.class);
        game.getAssetManager().load("menu/feed.png", Texture.class);
        game.getAssetManager().load("menu/game.png", Texture.class);
        game.getAssetManager().load("menu/like.png", Texture.class);
        game.getAssetManager().load("menu/puzzle.png", Texture.class);
        game.getAssetManager().load("sounds/click.ogg", Sound.class);
        game.getAssetManager().load("sounds/whoosh.ogg", Sound.class);
        game.getAssetManager().load("sounds/whoosh2.ogg", Sound.class);
        game.getAssetManager().load("sounds/zebra.ogg", Sound.class);
        game.getAssetManager().load("sounds/woodpecker.ogg", Sound.class);
        game.getAssetManager().load("sounds/wombat.ogg", Sound.class);
        game.getAssetManager().load("sounds/wasp.ogg", Sound.class);
        game.getAssetManager().load("sounds/warthog.ogg", Sound.class);
        game.getAssetManager().load("sounds/walrus.ogg", Sound.class);
        game.getAssetManager().load("sounds/vulture.ogg", Sound.class);
        game.getAssetManager().load("sounds/turtle.ogg", Sound.class);
        game.getAssetManager().load("sounds/truck.ogg", Sound.class);
        game.getAssetManager().load("sounds/tiger.ogg", Sound.class);
        game.getAssetManager().load("sounds/ten.ogg", Sound.class);
        game.getAssetManager().load("sounds/Tasmaniandevil.ogg", Sound.class);
        game.getAssetManager().load("sounds/tapir.ogg", Sound.class);
        game.getAssetManager().load("sounds/sparrow.ogg", Sound.class);
        game.getAssetManager().load("sounds/snake.ogg", Sound.class);
        game.getAssetManager().load("sounds/smile.ogg", Sound.class);
        game.getAssetManager().load("sounds/shrimp.ogg", Sound.class);
        game.getAssetManager().load("sounds/sheep.ogg", Sound.class);
        game.getAssetManager().load("sounds/shank.ogg", Sound.class);
        game.getAssetManager().load("sounds/shark.ogg", Sound.class);
        game.getAssetManager().load("sounds/seal.ogg", Sound.class);
        game.getAssetManager().load("sounds/seabass.ogg", Sound.class);
        game.getAssetManager().load("sounds/saber-toothedtiger.ogg", Sound.class);
        game.getAssetManager().load("sounds/rooster.ogg", Sound.class);
        game.getAssetManager().load("sounds/ringedseal.ogg", Sound.class);
        game.getAssetManager().load("sounds/rhinoceros.ogg", Sound.class);
        game.getAssetManager().load("sounds/reindeer.ogg", Sound.class);
        game.getAssetManager().load("sounds/raven.ogg", Sound.class);
        game.getAssetManager().load("sounds/racoon.ogg", Sound.class);
        game.getAssetManager().load("sounds/rabbit.ogg", Sound.class);
        game.getAssetManager().load("sounds/polarbear.ogg", Sound.class);
        game.getAssetManager().load("sounds/platypus.ogg", Sound.class);
        game.getAssetManager().load("sounds/plane.ogg", Sound.class);
        game.getAssetManager().load("sounds/pinguin.ogg", Sound.class);
        game.getAssetManager().load("sounds/pigeon.ogg", Sound.class);
        game.getAssetManager().load("sounds/pig.ogg", Sound.class);
        game.getAssetManager().load("sounds/pelican.ogg", Sound.class);
        game.getAssetManager().load("sounds/peacock.ogg", Sound.class);
        game.getAssetManager().load("sounds/panther.ogg", Sound.class);
        game.getAssetManager().load("sounds/panda.ogg", Sound.class);
        game.getAssetManager().load("sounds/owl.ogg", Sound.class);
        game.getAssetManager().load("sounds/ostrich.ogg", Sound.class);
        game.getAssetManager().load("sounds/orungutun.ogg", Sound.class);
        game.getAssetManager().load("sounds/orca.ogg", Sound.class);
        game.getAssetManager().load("sounds/pair.ogg", Sound.class);
        game.getAssetManager().load("sounds/octopus.ogg", Sound.class);
        game.getAssetManager().load("sounds/mouse.ogg", Sound.class);
        game.getAssetManager().load("sounds/monkey.ogg", Sound.class);
        game.getAssetManager().load("sounds/monitorlizard.ogg", Sound.class);
        game.getAssetManager().load("sounds/mongoose.ogg", Sound.class);
        game.getAssetManager().load("sounds/mink.ogg", Sound.class);
        game.getAssetManager().load("sounds/minivan.ogg", Sound.class);
        game.getAssetManager().load("sounds/meercat.ogg", Sound.class);
        game.getAssetManager().load("sounds/mandrill.ogg", Sound.class);
        game.getAssetManager().load("sounds/mammoth.ogg", Sound.class);
        game.getAssetManager().load("sounds/lynx.ogg", Sound.class);
        game.getAssetManager().load("sounds/lobster.ogg", Sound.class);
        game.getAssetManager().load("sounds/llama.ogg", Sound.class);
        game.getAssetManager().load("sounds/lizard.ogg", Sound.class);
        game.getAssetManager().load("sounds/lion.ogg", Sound.class);
        game.getAssetManager().load("sounds/lettic.ogg", Sound.class);
        game.getAssetManager().load("sounds/leopard.ogg", Sound.class);
        game.getAssetManager().load("sounds/lemur.ogg", Sound.class);
        game.getAssetManager().load("sounds/koala.ogg", Sound.class);
        game.getAssetManager().load("sounds/kiwibird.ogg", Sound.class);
        game.getAssetManager().load("sounds/kangaroo.ogg", Sound.class);
        game.getAssetManager().load("sounds/iguana.ogg", Sound.class);
        game.getAssetManager().load("sounds/hyena.ogg", Sound.class);
        game.getAssetManager().load("sounds/hummingbird.ogg", Sound.class);
        game.getAssetManager().load("sounds/hornbill.ogg", Sound.class);
        game.getAssetManager().load("sounds/horse.ogg", Sound.class);
        game.getAssetManager().load("sounds/hippopotamus.ogg", Sound.class);
        game.getAssetManager().load("sounds/hedgehog.ogg", Sound.class);
        game.getAssetManager().load("sounds/gorilla.ogg", Sound.class);
        game.getAssetManager().load("sounds/goose.ogg", Sound.class);
        game.getAssetManager().load("sounds/goat.ogg", Sound.class);
        game.getAssetManager().load("sounds/giraffe.ogg", Sound.class);
        game.getAssetManager().load("sounds/fox.ogg", Sound.class);
        game.getAssetManager().load("sounds/flamingo.ogg", Sound.class);
        game.getAssetManager().load("sounds/falling.ogg", Sound.class);
        game.getAssetManager().load("sounds/fairy.ogg", Sound.class);
        game.getAssetManager().load("sounds/emu.ogg", Sound.class);
        game.getAssetManager().load("sounds/elf.ogg", Sound.class);
        game.getAssetManager().load("sounds/eleven.ogg", Sound.class);
        game.getAssetManager().load("sounds/elephant.ogg", Sound.class);
        game.getAssetManager().load("sounds/echidna.ogg", Sound.class);
        game.getAssetManager().load("sounds/eargle.ogg", Sound.class);
        game.getAssetManager().load("sounds/duck.ogg", Sound.class);
        game.getAssetManager().load("sounds/dog.ogg", Sound.class);
        game.getAssetManager().load("sounds/deer.ogg", Sound.class);
        game.getAssetManager().load("sounds/crocodile.ogg", Sound.class);
        game.getAssetManager().load("sounds/crab.ogg", Sound.class);
        game.getAssetManager().load("sounds/cockatoo.ogg", Sound.class);
        game.getAssetManager().load("sounds/cow.ogg", Sound.class);
        game.getAssetManager().load("sounds/chickleg.ogg", Sound.class);
        game.getAssetManager().load("sounds/chicken.ogg", Sound.class);
        game.getAssetManager().load("sounds/cat.ogg", Sound.class);
        game.getAssetManager().load("sounds/camel.ogg", Sound.class);
        game.getAssetManager().load("sounds/busset.ogg", Sound.class);
        game.getAssetManager().load("sounds/bull.ogg", Sound.class);
        game.getAssetManager().load("sounds/buckthorn.ogg", Sound.class);
        game.getAssetManager().load("sounds/brisket.ogg", Sound.class);
        game.getAssetManager().load("sounds/beaver.ogg", Sound.class);
        game.getAssetManager().load("sounds/bear.ogg", Sound.class);
        game.getAssetManager().load("sounds/antelope.ogg", Sound.class);
        game.getAssetManager().load("sounds/anteater.ogg", Sound.class);
        game.getAssetManager().load("sounds/balloon1.ogg", Sound.class);
        game.getAssetManager().load("sounds/eat.ogg", Sound.class);
        game.getAssetManager().load("sounds/eating.ogg", Sound.class);
        game.getAssetManager().load("sounds/ovazii.ogg", Sound.class);
    }

@Override
    public void resize(int width, int height) {
        // Passing true centres the viewport camera, so the 1280x720 world stays centred in the
        // window after a resize.
        stage.getViewport().update(width, height, true);
        screenBg.setSize(w, h);
        // Centres the logo horizontally; vertically it sits 90 units above centre, e.g. a 200-high
        // logo gets y = (720-200)/2+90 = 350.
        logo.setX((screenBg.getWidth() - logo.getWidth()) / 2);
        logo.setY((screenBg.getHeight() - logo.getHeight()) / 2+90);
        loadingBus.setX(140);
        // Puts the bus near the bottom: with a bus 160 high on a 720-high stage, y = 560/14+10 =
        // 50.
        loadingBus.setY((stage.getHeight() - loadingBus.getHeight()) / 14.0f+10);
        wheel.setX(140);
        // Uses the bus height and the same formula with -2 instead of +10, so the wheel always
        // sits 12 units below the bus's y.
        wheel.setY((stage.getHeight() - loadingBus.getHeight()) / 14.0f-2);
        // The bus starts at x 140 and, at full progress, is moved 800 further, to x 940 (see
        // render()).
        startX = loadingBus.getX();
        endX = 800;
        redLine.setSize(40,50);
        // Starts the red bar 100 units left of the bus, at x 40; render() later moves it relative
        // to the bus.
        redLine.setX(loadingBus.getX()-100);
        redLine.setY(loadingBus.getY()-8);
        barBackground.setSize(180,50);
        // The 180-wide bar background reaches from x -40 to x 140, covering the bus's starting x.
        // Because it is drawn last, it covers the start of the red bar.
        barBackground.setX(-40);
        barBackground.setY(loadingBus.getY()-8);
    }

    @Override
    public void render(float delta) {
        camera.update();
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // update() loads part of the queue on each call and returns true once every queued asset
        // is loaded; the screen then switches to the menu and returns before touching stage, since
        // hide() may already have disposed it.
        if (game.getAssetManager().update()) {
            game.setScreen(new BabyPuzzleMenuMain(game));
            return;
        }
        // smooth the displayed progress towards the real loading progress
        percent = Interpolation.linear.apply(percent, game.getAssetManager().getProgress(), 0.1f);
        // Moves the bus in proportion to the smoothed progress: with startX 140 and endX 800,
        // percent 0.5 puts it at x 540.
        loadingBus.setX(startX + endX * percent);
        // Keeps the wheel a fixed 47 units right of the bus's x, so both move by the same amount
        // each frame.
        wheel.setX(startX + 47.0f + endX * percent);
        // Anchors the red bar 70 units right of the bus, so it travels with the bus.
        redLine.setX(loadingBus.getX()+70);
        redLine.setWidth(percent*(450f) - 1550f);
        // Marks the image's layout as stale after the width change so it recalculates its drawable
        // size before it is drawn.
        redLine.invalidate();
        // act() without an argument uses the frame's delta time, which drives the wheel animation.
        stage.act();
        stage.draw();
    }

    @Override
    public void hide() {
        // Only the two atlases are unloaded; the three textures loaded together with them in
        // show() stay in the asset manager.
        game.getAssetManager().unload("load/loadingScreen.atlas");
        game.getAssetManager().unload("load/caranim.atlas");
        // Disposing here means the stage cannot be reused; show() builds a new one if this screen
        // is shown again.
        dispose();
    }

    @Override
    public void update(float delta) {

    }

    @Override
    public void create() {

    }

    @Override
    public void dispose() {
        // Frees the stage's own resources; textures and atlases belong to the asset manager and
        // are released through unload() instead.
        stage.dispose();
    }
}
