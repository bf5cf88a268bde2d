/*
 * Builds the feeding menu: a flick-scrollable grid of eight level tiles over the loading
 * background, plus a back button to the main menu. show queues the tile images on the game's asset
 * manager and loads them before it builds the stage. Each tile's listener keeps its position in
 * the grid, and level turns that position into the level's screen. Tapping a tile or the back
 * button, or pressing the BACK key, replaces this screen, and the game's call to hide disposes the
 * stage built in show.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class BabyFeedingMenu extends BaseScreen implements Screen {
    private final PuzzleBaby game;
    private GoodActor background;
    private Texture backgroundTexture;
    private ImageButton back;
    private Texture backTexture;
    private ScrollPane scroller;
    private Table scrollTable;
    private Table table;
    public Stage uiStage;
    private Sound click;
    float VOLUME = 0.7f;

    public BabyFeedingMenu(PuzzleBaby game) {
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show() {
        // the feeding levels in the order in which their next buttons chain them
        String[] slideNames = {"19slide", "29slide", "25slide", "27slide", "26slide", "21slide", "28slide", "20slide"};
        for (String slideName : slideNames) {
            game.getAssetManager().load("menu/" + slideName + ".jpg", Texture.class);
        }
        // finishLoading blocks until every queued asset is loaded, so the get calls below find the
        // tiles even on the first visit.
        game.getAssetManager().finishLoading();

        uiStage = new Stage(new FitViewport(w, h));
        Gdx.input.setInputProcessor(uiStage);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        click = game.getAssetManager().get("sounds/click.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgrload.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, h);
        uiStage.addActor(background);

        scrollTable = new Table();
        for (int i = 0; i < slideNames.length; i++) {
            // The listener cannot capture the loop variable because it changes, so each tile keeps
            // its own copy of its index into slideNames.
            final int level = i;
            Texture slide = game.getAssetManager().get("menu/" + slideNames[i] + ".jpg", Texture.class);
            slide.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            final ImageButton button = new ImageButton(new TextureRegionDrawable(new TextureRegion(slide)));
            button.addListener(new ClickListener() {
                public void touchUp(InputEvent event, float x, float y, int pointer, int button2) {
                    // The button's own click listener, added first, has toggled it checked when
                    // the release lands on it; a touch slid off the tile leaves it unchecked, and
                    // the menu stays.
                    if (button.isChecked()) {
                        game.setScreen(level(level));
                    }
                }

                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button2) {
                    click.play(VOLUME);
                    return true;
                }
            });
            scrollTable.add(button).spaceRight(15f).spaceTop(15f);
            // A row ends after indices 2 and 5, so the eight tiles lie in rows of three, three and
            // two.
            if (i % 3 == 2) {
                scrollTable.row();
            }
        }
        // Creating scroller
        scroller = new ScrollPane(scrollTable);
        scroller.setFlickScroll(true);

        table = new Table();
        // These defaults apply to cells added afterwards, so the scroll pane's cell expands across
        // the padded area.
        table.pad(35).padTop(140).padBottom(100).defaults().expandX().space(35);
        table.setFillParent(true);
        table.add(scroller).fill().expand();
        uiStage.addActor(table);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(100, 100);
        back.setPosition(1150f, 600f);
        back.addListener(new InputListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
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

        game.adsController.showAds(true);
    }

    /**
     * Maps a tile's index in slideNames to its level: index 0 (19slide) gives GameScreen19 and
     * index 2 (25slide) gives GameScreen25. Index 7, and any index outside 0 to 6, falls to the
     * default, GameScreen20.
     */
    private Screen level(int index) {
        switch (index) {
            case 0: return new GameScreen19(game);
            case 1: return new GameScreen29(game);
            case 2: return new GameScreen25(game);
            case 3: return new GameScreen27(game);
            case 4: return new GameScreen26(game);
            case 5: return new GameScreen21(game);
            case 6: return new GameScreen28(game);
            default: return new GameScreen20(game);
        }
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
     * Only the actors and the stage are released; the tile, background and back textures stay with
     * the asset manager that owns them.
     */
    public void dispose() {
        background.destroy();
        scrollTable.remove();
        table.remove();
        scroller.remove();
        back.remove();
        uiStage.dispose();
    }
}
