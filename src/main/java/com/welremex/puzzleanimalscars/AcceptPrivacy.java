/*
 * Shows the privacy policy from credits/privacy.txt as wrapped black text in a scroll pane over
 * the loading background, with a back button in the top right corner. show builds a fresh stage
 * and makes it the input processor. render clears the screen through BaseScreen, whose update call
 * handles the BACK key, and then draws that stage. The button and the BACK key both switch to the
 * main menu, and the game's screen switch calls hide, which disposes the stage and font made in
 * show.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class AcceptPrivacy extends BaseScreen implements Screen {
    private final PuzzleBaby game;
    private GoodActor background;
    private ImageButton back;
    private BitmapFont bitmapFont;
    private Table table;
    public Stage uiStage;
    private Sound click;
    float VOLUME = 0.7f;

    public AcceptPrivacy(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        uiStage = new Stage(new FitViewport(w, h));
        Gdx.input.setInputProcessor(uiStage);
        // Catching BACK keeps the Android back key from leaving the app, so update can turn it
        // into a return to the main menu.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        click = game.getAssetManager().get("sounds/click.ogg");

        background = new GoodActor();
        background.setTexture((Texture) game.getAssetManager().get("background/backgrload.jpg"));
        background.setSize(w, h);
        uiStage.addActor(background);

        // the privacy policy, in libGDX's default font
        bitmapFont = new BitmapFont();
        Label privacyText = new Label(Gdx.files.internal("credits/privacy.txt").readString("UTF-8"),
                new Label.LabelStyle(bitmapFont, Color.BLACK));
        privacyText.setWrap(true);
        table = new Table();
        // The top padding of 140 makes the text area end at y = 580 in the 720-high world, below
        // the back button, which spans y = 600 to 700.
        table.pad(35).padTop(140).padBottom(100);
        table.setFillParent(true);
        table.add(new ScrollPane(privacyText)).width(1000).fill().expand();
        uiStage.addActor(table);

        Texture backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(100, 100);
        back.setPosition(1150f, 600f);
        back.addListener(new InputListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The button's own click listener runs first and toggles it checked on a release
                // over it, so a touch slid off the button before release stays on this screen.
                if (back.isChecked()) {
                    game.setScreen(new BabyPuzzleMenuMain(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        uiStage.addActor(back);
    }

    public void update(float delta) {
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            game.setScreen(new BabyPuzzleMenuMain(game));
        }
    }

    public void render(float delta) {
        super.render(delta);
        uiStage.act(delta);
        uiStage.draw();
    }

    public void resize(int width, int height) {
        uiStage.getViewport().update(width, height, true);
    }

    public void hide() {
        dispose();
    }

    /**
     * Textures and the click sound stay with the asset manager that owns them; only the font and
     * the stage built in show are freed here.
     */
    public void dispose() {
        background.destroy();
        table.remove();
        back.remove();
        bitmapFont.dispose();
        uiStage.dispose();
    }
}
