/*
 * Builds the main menu screen: on show it loads the privacy image, creates a 1280x720 fit-viewport
 * stage with a full-size background, a centred row of two image buttons and a small privacy
 * button, and routes input to that stage. Each button plays the click sound on press and, on
 * release while checked, hands the game a new screen instance. Hiding the screen disposes it, and
 * the captured Android back key exits the app.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class BabyPuzzleMenuMain extends BaseScreen implements Screen {

    private final PuzzleBaby game;
    private ImageButton feedButton;
    private ImageButton gamebutton;
    private ImageButton privacy;

    private OrthographicCamera camera;
    private ImageButton puzzleButton;

    public Stage uiStage;
    private GoodActor background;
    private Texture backgroundTexture;
    private Texture backb2;
    private Texture backb3;
    private Texture backb4;
    private Texture backb5;


    private Skin skin;
    private Sound click;
    private float VOLUME = 1.0f;
    private TextureRegion feedRegion;
    private TextureRegion puzzleRegion;

    private Texture privacyTexture;
    private BitmapFont bitmapFont;

    private ImageButton creditsbutton;
    private ImageButton sharebutton, likebutton;


    private Table scrollTable;

    public BabyPuzzleMenuMain(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();

    }

    @Override
    public void show() {

        // Only the privacy image is queued and loaded synchronously here; the click sound,
        // background and menu images are fetched with get, which throws unless they were loaded
        // earlier.
        game.getAssetManager().load("credits/privacy.png", Texture.class);
        game.getAssetManager().finishLoading();

        w = 1280;
        h = 720;

        // All positions below are in this 1280x720 world space; FitViewport scales it to the
        // window and letterboxes any leftover area.
        uiStage = new Stage(new FitViewport(w, h));

        Gdx.input.setInputProcessor(uiStage);
        // Catching BACK stops the system from handling it, so update can exit the app itself.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        click = game.getAssetManager().get("sounds/click.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgrload.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, h);
        uiStage.addActor(background);


        feedRegion = new TextureRegion((Texture) game.getAssetManager().get("menu/feed.png"));
        feedRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        puzzleRegion = new TextureRegion((Texture) game.getAssetManager().get("menu/puzzle.png"));
        puzzleRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        feedButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(feedRegion)));
        feedButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own listener, added in its constructor, runs first and toggles the
                // checked state on a click, so the screen switches only when that state reads true
                // at release.
                if (feedButton.isChecked()) {
                    game.setScreen(new BabyFeedingMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch; without it this listener would never receive
                // touchUp.
                click.play(VOLUME);
                return true;
            }
        });

        puzzleButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(puzzleRegion)));
        puzzleButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (puzzleButton.isChecked()) {
                    game.setScreen(new BabyPuzzleMenu(game));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });

        scrollTable = new Table();
        scrollTable.add(feedButton).width(600).space(30);
        scrollTable.add(puzzleButton).width(600).space(30);

        // With the table filling the stage, 140 top and 100 bottom padding leave a 480-high area
        // from y=100 to y=580, so the button row is centred at y=340, 20 units below the screen
        // middle.
        scrollTable.center().padBottom(100).padTop(140).defaults().expandX();
        scrollTable.setFillParent(true);
        uiStage.addActor(scrollTable);

        privacyTexture = game.getAssetManager().get("credits/privacy.png");
        privacyTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        privacy = new ImageButton(new TextureRegionDrawable(new TextureRegion(privacyTexture)));
        // Shrinks the button to 40 percent of its texture size; for example a 250x100 image
        // becomes 100x40, placed near the top-right corner at (1050, 650).
        privacy.setSize(privacy.getWidth() / 2.5f, privacy.getHeight() / 2.5f);
        privacy.setPosition(1050, 650);
        // A plain InputListener, but with the same press sound and checked-on-release logic as the
        // two menu buttons.
        privacy.addListener(new InputListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (privacy.isChecked()) {
                    game.setScreen(new AcceptPrivacy(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);

                return true;
            }
        });
        uiStage.addActor(privacy);

        game.adsController.showAds(true);


        camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);
    }


    @Override
    public void update(float delta) {
        camera.update();

        // isKeyJustPressed fires once per press, not on every frame the key is held.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            Gdx.app.exit();

        }

    }

    @Override
    public void render(float delta) {
        super.render(delta);

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Acting before drawing lets this frame's actions and actor updates appear in the same
        // frame's draw.
        uiStage.act(delta);
        uiStage.draw();


    }

    @Override
    public void resize(int width, int height) {
        // The true argument recentres the camera so the 1280x720 world stays centred at any window
        // size.
        uiStage.getViewport().update(width, height, true);


    }

    @Override
    public void pause() {


    }

    @Override
    public void resume() {


    }

    @Override
    public void hide() {
        // Tears the screen down as soon as another screen replaces it; the buttons here create a
        // new screen instance for each navigation.
        dispose();
    }

    @Override
    public void dispose() {
        // Only the stage and its actors are torn down here; textures and the click sound are left
        // to the asset manager.
        background.destroy();
        feedButton.remove();
        puzzleButton.remove();
        scrollTable.remove();
        uiStage.dispose();
    }
}
