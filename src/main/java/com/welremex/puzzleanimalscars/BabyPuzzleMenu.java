/*
 * Builds a level-select screen. show() loads the slide images and turns each one into an image
 * button. It lays the 21 buttons in a three-column grid inside a flick-scrolling pane and adds a
 * back button over a full-screen background. Every button plays a click sound when pressed; after
 * a completed tap it replaces this screen with a matching puzzle screen, and three of them show an
 * interstitial ad first. All actors live on one Stage with a 1280x720 FitViewport, which render()
 * advances and draws each frame. hide() disposes that stage, and a later show() builds everything
 * again.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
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

public class BabyPuzzleMenu extends BaseScreen implements Screen {
    /**
     * Shared game object that supplies the asset manager, the ad controller and setScreen for all
     * navigation from this menu.
     */
    private final PuzzleBaby game;
    private GoodActor background;
    private Texture backgroundTexture;
    private ImageButton gamebutton;
    private ImageButton back;
    private ImageButton likebutton;
    private ImageButton sharebutton;
    private OrthographicCamera camera;
    private Texture backTexture;
    private Texture backb2;
    private Texture backb3;
    private Texture backb5;
    private ScrollPane scroller;
    private Table scrollTable;
    private Table table;
    /**
     * Receives all touch input for this screen through setInputProcessor in show(), and is
     * disposed in dispose().
     */
    public Stage uiStage;
    public ImageButton volume;
    private Sound click;
    /**
     * Playback volume for the click sound, on the 0 to 1 scale that Sound.play takes.
     */
    float VOLUME = 0.7f;
    /**
     * One region per entry of slideNames, in the same order, so index 18 holds 22slide and index
     * 20 holds 24slide; buttonN uses index N-1.
     */
    private TextureRegion[] slideRegions;
    private ImageButton button1;
    private ImageButton button2;
    private ImageButton button3;
    private ImageButton button4;
    private ImageButton button5;
    private ImageButton button6;
    private ImageButton button7;
    private ImageButton button8;
    private ImageButton button9;
    private ImageButton button10;
    private ImageButton button11;
    private ImageButton button12;
    private ImageButton button13;
    private ImageButton button14;
    private ImageButton button15;
    private ImageButton button16;
    private ImageButton button17;
    private ImageButton button18;
    private ImageButton button19;
    private ImageButton button20;
    private ImageButton button21;


    /**
     * Stores the game and calls create(); the actors of this class are only built later, in
     * show().
     */
    public BabyPuzzleMenu(PuzzleBaby game){
        super(game);
        this.game = game;
        create();
    }

    @Override
    public void show(){
        // Queues every slide image before the blocking finishLoading below, so the get calls that
        // follow find all textures ready.
        game.getAssetManager().load("menu/1slide.jpg", Texture.class);
        game.getAssetManager().load("menu/2slide.jpg", Texture.class);
        game.getAssetManager().load("menu/3slide.jpg", Texture.class);
        game.getAssetManager().load("menu/4slide.jpg", Texture.class);
        game.getAssetManager().load("menu/5slide.jpg", Texture.class);
        game.getAssetManager().load("menu/6slide.jpg", Texture.class);
        game.getAssetManager().load("menu/7slide.jpg", Texture.class);
        game.getAssetManager().load("menu/8slide.jpg", Texture.class);
        game.getAssetManager().load("menu/9slide.jpg", Texture.class);
        game.getAssetManager().load("menu/10slide.jpg", Texture.class);
        game.getAssetManager().load("menu/11slide.jpg", Texture.class);
        game.getAssetManager().load("menu/11slide.jpg", Texture.class);
        game.getAssetManager().load("menu/12slide.jpg", Texture.class);
        game.getAssetManager().load("menu/13slide.jpg", Texture.class);
        game.getAssetManager().load("menu/14slide.jpg", Texture.class);
        game.getAssetManager().load("menu/15slide.jpg", Texture.class);
        game.getAssetManager().load("menu/16slide.jpg", Texture.class);
        game.getAssetManager().load("menu/17slide.jpg", Texture.class);
        game.getAssetManager().load("menu/18slide.jpg", Texture.class);
        game.getAssetManager().load("menu/22slide.jpg", Texture.class);
        game.getAssetManager().load("menu/23slide.jpg", Texture.class);
        game.getAssetManager().load("menu/24slide.jpg", Texture.class);
        // finishLoading blocks until the whole queue is done, so the first frame of this screen
        // waits for all slide images.
        game.getAssetManager().finishLoading();

        // 1280x720 is the virtual size shared by the viewport, the background, the camera and the
        // fixed back-button position.
        w = 1280;
        h = 720;

        // FitViewport scales this virtual area to the window while keeping its 16:9 ratio, leaving
        // bars where the window's ratio differs.
        uiStage = new Stage(new FitViewport(w, h));
        Gdx.input.setInputProcessor(uiStage);
        // Stops the Android back key from leaving the app, so update() can poll it and go to the
        // main menu instead.
        Gdx.input.setCatchKey(Input.Keys.BACK,true);
        // get does not load anything; the click sound must already be in the asset manager or this
        // call throws.
        click = game.getAssetManager().get("sounds/click.ogg");
        // Create Slide texture regions
        String[] slideNames = {
                "1slide", "2slide", "3slide", "4slide", "5slide", "6slide", "7slide", "8slide", "9slide", "10slide",
                "11slide", "12slide", "13slide", "14slide", "15slide", "16slide", "17slide", "18slide","22slide", "23slide", "24slide"
        };

        // The names skip 19 to 21, and their order fixes which slideRegions index each button
        // uses.
        slideRegions = new TextureRegion[slideNames.length];
        for (int i = 0; i < slideNames.length; i++) {
            slideRegions[i] = new TextureRegion(game.getAssetManager().get("menu/" + slideNames[i] + ".jpg", Texture.class));
            // Linear filtering smooths the slide images when the viewport scales them up or down.
            slideRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        // Added to the stage before the table and the back button, so it is drawn first and stays
        // behind them.
        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgrload.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w,h);
        uiStage.addActor(background);

        // Each slide button wraps its region in a drawable. Button's own click handling is added
        // in its constructor, so it runs before this listener, and it toggles the checked state
        // only when a tap ends over the button without being cancelled. touchUp therefore opens
        // the puzzle screen only for a completed tap. A press dragged off the button, or taken
        // over by the scroll pane, leaves the button unchecked and nothing happens.
        button1 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[0])));
        button1.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button1.isChecked()) {
                    // A new screen object is made on each tap, so this menu is replaced rather
                    // than kept alongside it.
                    game.setScreen(new GameScreen(game));
                }
            }
            // Returning true claims the touch, so this listener also receives the matching
            // touchUp; the sound plays on every press, including one that turns into a scroll.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });

        button2 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[1])));
        button2.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button2.isChecked()) {
                    game.setScreen(new GameScreen2(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });

        button3 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[2])));
        button3.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button3.isChecked()) {
                    game.setScreen(new GameScreen3(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button4 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[3])));
        button4.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button4.isChecked()) {
                    game.setScreen(new GameScreen4(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button5 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[4])));
        button5.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button5.isChecked()) {
                    game.setScreen(new GameScreen5(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button6 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[5])));
        button6.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button6.isChecked()) {
                    game.setScreen(new GameScreen6(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button7 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[6])));
        button7.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button7.isChecked()) {
                    game.setScreen(new GameScreen7(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button8 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[7])));
        button8.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button8.isChecked()) {
                    // The ad request comes before setScreen, while this menu is still the current
                    // screen; button10 and button20 do the same.
                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen8(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button9 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[8])));
        // A plain InputListener is used here instead of ClickListener; both touch methods are
        // overridden without calling super, so the behaviour matches the other buttons.
        button9.addListener(new InputListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button9.isChecked()) {
                    game.setScreen(new GameScreen9(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button10 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[9])));
        button10.addListener(new InputListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button10.isChecked()) {
                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen10(game));
                }

            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button11 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[10])));
        button11.addListener(new InputListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button11.isChecked()) {
                    game.setScreen(new GameScreen11(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button12 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[11])));
        button12.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button12.isChecked()) {
                    game.setScreen(new GameScreen12(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button13 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[12])));
        button13.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button13.isChecked()) {
                    game.setScreen(new GameScreen13(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button14 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[13])));
        button14.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button14.isChecked()) {
                    game.setScreen(new GameScreen14(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button15 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[14])));
        button15.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button15.isChecked()) {
                    game.setScreen(new GameScreen15(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button16 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[15])));
        button16.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button16.isChecked()) {
                    game.setScreen(new GameScreen16(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button17 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[16])));
        button17.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button17.isChecked()) {
                    game.setScreen(new GameScreen17(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button18 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[17])));
        button18.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button18.isChecked()) {
                    game.setScreen(new GameScreen18(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        // button19 shows slide index 18 (22slide) and opens GameScreen22, so from here the button
        // numbers no longer match the screen numbers.
        button19 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[18])));
        button19.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button19.isChecked()) {
                    game.setScreen(new GameScreen22(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button20 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[19])));
        button20.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button20.isChecked()) {
                    game.adsController.showInterstitial();
                    game.setScreen(new GameScreen23(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });
        button21 = new ImageButton(new TextureRegionDrawable(new TextureRegion(slideRegions[20])));
        button21.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(button21.isChecked()) {
                    game.setScreen(new GameScreen24(game));
                }
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);
                return true;
            }
        });

        // The grid has 7 rows of 3 cells for the 21 buttons, and each row() closes a row. The
        // on-screen order is not numeric: button21 starts row two, button20 starts row four,
        // button19 ends row six and button16 ends the last row.
        scrollTable = new Table();

        // space puts a 15-unit gap between neighbouring cells; unlike padding, it is not applied
        // at the table's outer edges.
        scrollTable.add(button1).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button2).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button3).spaceRight(15f).spaceTop(15f).row();

        scrollTable.add(button21).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button4).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button5).spaceRight(15f).spaceTop(15f).row();

        scrollTable.add(button6).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button7).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button8).spaceRight(15f).spaceTop(15f).row();

        scrollTable.add(button20).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button9).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button10).spaceRight(15f).spaceTop(15f).row();

        scrollTable.add(button11).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button12).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button13).spaceRight(15f).spaceTop(15f).row();

        scrollTable.add(button14).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button15).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button19).spaceRight(15f).spaceTop(15f).row();

        scrollTable.add(button17).spaceRight(15f).spaceTop(15f);
        scrollTable.add(button18).spaceRight(15f).spaceTop(15f);
        // No row() follows the last cell, since nothing comes after it.
        scrollTable.add(button16).spaceRight(15f).spaceTop(15f);
        // Creating scroller
        scroller = new ScrollPane(scrollTable);

        // Creating table
        table = new Table();

        // Enable flick scrolling
        scroller.setFlickScroll(true);

        // Setting table padding and spaces
        table.pad(35).padTop(140).padBottom(100).defaults().expandX().space(35);
        // The outer table fills the 1280x720 stage. Its 140-unit top pad leaves the band from y
        // 580 to 720 free for the back button, while the 35-unit side pads and the 100-unit bottom
        // pad bound the scroll area.
        table.setFillParent(true);

        // Scroller fills the table
        table.add(scroller).fill().expand();

        // The scroller takes all the space left inside the padding and scrolls the grid when its 7
        // rows are taller than that area.
        uiStage.addActor(table);

        backTexture = game.getAssetManager().get("menu/back1.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
        back.setSize(100,100);
        // The bottom-left corner is at (1150, 600) in stage units, so the 100x100 button spans x
        // 1150 to 1250 and y 600 to 700, inside the free top band.
        back.setPosition(1150f,600f);
        back.addListener(new InputListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Uses the same checked gate as the slide buttons, then returns to the main menu
                // screen.
                if (back.isChecked()) {
                    game.setScreen(new BabyPuzzleMenuMain(game));
                }
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(VOLUME);

                return true;
            }
        });
        // Added after the table, so it is drawn on top and hit-tested first wherever the two
        // overlap.
        uiStage.addActor(back);

        game.adsController.showAds(true);
        camera = new OrthographicCamera();
        // With yDown false the origin is at the bottom left and the view covers 1280x720.
        camera.setToOrtho(false, w, h);
    }

    /**
     * Goes to the main menu on the Android back key, which show() set to be caught.
     * isKeyJustPressed fires once per press, not on every frame the key is held.
     */
    public  void update(float delta) {
        camera.update();
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            game.setScreen(new BabyPuzzleMenuMain(game));
        }
    }
    /**
     * act advances actor actions by delta seconds before draw, so each frame shows the updated
     * state.
     */
    public void render(float delta) {
        super.render(delta);
        // Clears to opaque black before the stage draws; any bars left by the FitViewport show
        // this colour.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        uiStage.act(delta);
        uiStage.draw();
    }
    public void resize(int width, int height) {
        // Passing true recentres the camera on the 1280x720 area, so the layout stays centred
        // after a size change.
        uiStage.getViewport().update(width, height, true);
    }
    /**
     * Disposes on hide, so the stage and its listeners are gone once the screen is hidden; a later
     * show() builds all of them again.
     */
    public void hide(){
        dispose();
    }
    public void pause() {
    }

    public void resume() {
    }

    /**
     * Detaches each actor from its parent and then disposes the stage. No texture or sound is
     * disposed here; they stay with the asset manager that loaded them.
     */
    public void dispose () {
        background.destroy();
        button1.remove();
        button2.remove();
        button3.remove();
        button4.remove();
        button5.remove();
        button6.remove();
        button7.remove();
        button8.remove();
        button9.remove();
        button10.remove();
        button11.remove();
        button12.remove();
        button13.remove();
        button14.remove();
        button15.remove();
        button16.remove();
        button17.remove();
        button18.remove();
        button19.remove();
        button20.remove();
        button21.remove();
        scrollTable.remove();
        table.remove();
        scroller.remove();
        // Stage.dispose also frees the SpriteBatch the stage created for itself, since none was
        // passed to its constructor.
        uiStage.dispose();
    }
}
