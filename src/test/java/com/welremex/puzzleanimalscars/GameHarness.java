package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/** Runs PuzzleBaby headless, as the launcher creates it, with a GL that draws nothing and a 1280 x 720 screen. */
@SuppressWarnings("unchecked")
class GameHarness {
    /**
     * Set by the application's exit instead of closing it.
     */
    static boolean exited;
    /**
     * While true, the input reports BACK as just pressed.
     */
    static boolean backPressed;
    /**
     * What getDeltaTime returns; render sets it per frame.
     */
    static float delta = 1 / 60f;
    /**
     * The last processor set, which is the current screen's stage.
     */
    static InputProcessor processor;
    /** The sounds played, by asset path, latest last. */
    static final List<String> played = new ArrayList<>();
    /** The sounds disposed. */
    static final Set<Object> disposed = Collections.newSetFromMap(new IdentityHashMap<>());

    static {
        // A static block runs once per JVM, so every harness and test shares these Gdx globals and
        // static fields.
        new HeadlessApplication(new ApplicationAdapter() {
        }) {
            @Override
            public void exit() {
                exited = true;
            }
        };
        // A GL that does nothing. Compile and link status report success, so ShaderProgram
        // construction succeeds.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    Class<?> type = method.getReturnType();
                    // Every int, and so every texture handle, is 1. That lets assetsIntact treat a
                    // 0 handle as disposed.
                    return type == int.class ? 1 : type == boolean.class ? false : type == float.class ? 0f : null;
                });
        // The screen matches the 1280 x 720 world, so screen and stage coordinates differ only by
        // the flipped y.
        Gdx.graphics = new MockGraphics() {
            public int getWidth() { return 1280; }
            public int getHeight() { return 720; }
            public int getBackBufferWidth() { return 1280; }
            public int getBackBufferHeight() { return 720; }
            public float getDeltaTime() { return delta; }
        };
        Gdx.audio = new MockAudio() {
            public Sound newSound(FileHandle file) {
                String path = file.path();
                // Each sound records its path on play and its identity on dispose.
                return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[]{Sound.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("play")) {
                                played.add(path);
                            }
                            if (method.getName().equals("dispose")) {
                                disposed.add(proxy);
                            }
                            Class<?> type = method.getReturnType();
                            // play returns id 1. equals is true only for itself, hashCode is the
                            // identity hash, and toString gives the path.
                            return type == long.class ? 1L : type == boolean.class ? proxy == args[0]
                                    : type == int.class ? System.identityHashCode(proxy) : type == String.class ? path : null;
                        });
            }
        };
        Gdx.input = new MockInput() {
            public void setInputProcessor(InputProcessor inputProcessor) { processor = inputProcessor; }
            public InputProcessor getInputProcessor() { return processor; }
            // Only BACK can ever be just pressed.
            public boolean isKeyJustPressed(int key) { return key == Input.Keys.BACK && backPressed; }
        };
    }

    /**
     * Each harness gets its own game, and shares the statics with every other harness.
     */
    final PuzzleBaby game = new PuzzleBaby(new StubAdsController());

    /** Starts the game and runs frames until the loading screen has given way to the main menu. */
    GameHarness start() {
        game.create();
        assertTrue(game.getScreen() instanceof LoadingScreen);
        // Gives up after 60 seconds of wall time. Later screen checks then fail if loading has not
        // finished.
        long until = System.currentTimeMillis() + 60000;
        while (game.getScreen() instanceof LoadingScreen && System.currentTimeMillis() < until) {
            render(1 / 60f);
        }
        return this;
    }

    Screen screen() {
        return game.getScreen();
    }

    <T extends Screen> T screen(Class<T> type) {
        assertTrue(type.isInstance(game.getScreen()), "shown: " + game.getScreen());
        return type.cast(game.getScreen());
    }

    void render(float seconds) {
        delta = seconds;
        game.render();
    }

    void back() {
        backPressed = true;
        render(1 / 60f);
        backPressed = false;
    }

    Stage stage() {
        return ((Stage) processor);
    }

    /** A point of the actor on the screen, in stage coordinates, where a touch lands on it and not on something above it. */
    Vector2 touchPoint(Actor actor) {
        // Centre first, then points further out: 25 candidates in all.
        float[] fractions = {0.5f, 0.3f, 0.7f, 0.1f, 0.9f};
        for (float fy : fractions) {
            for (float fx : fractions) {
                Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() * fx, actor.getHeight() * fy));
                // Touch events take whole pixels, so the point is rounded before the hit test.
                point.set(Math.round(point.x), Math.round(point.y));
                if (point.x < 0 || point.x > 1280 || point.y < 0 || point.y > 720) {
                    continue;
                }
                Actor hit = stage().hit(point.x, point.y, true);
                // A hit on a descendant of the actor counts as a hit on the actor.
                while (hit != null && hit != actor) {
                    hit = hit.getParent();
                }
                if (hit == actor) {
                    return point;
                }
            }
        }
        return null;
    }

    Vector2 touchable(Actor actor) {
        // a flick of the scroll pane brings a tile into view
        for (Actor parent = actor.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollPane) {
                ScrollPane pane = (ScrollPane) parent;
                // A frame is rendered first so the pane has laid out its content.
                render(1 / 60f);
                Vector2 at = actor.localToActorCoordinates(pane.getActor(), new Vector2());
                // Scroll Y counts from the top and centres the actor in the visible area. For
                // content 1000 high, an actor at y 100 and 200 high, and a visible height of 400:
                // 1000 - 100 - 100 - 200 = 600.
                pane.setScrollY(pane.getActor().getHeight() - at.y - actor.getHeight() / 2 - pane.getScrollHeight() / 2);
                // Jumps straight to the target scroll instead of animating to it.
                pane.updateVisualScroll();
                render(1 / 60f);
            }
        }
        Vector2 point = touchPoint(actor);
        if (point == null) {
            Vector2 at = actor.localToStageCoordinates(new Vector2());
            fail("no point of " + actor + " at " + at + " can be touched on " + screen());
        }
        return point;
    }

    void touchDown(Vector2 p) {
        // Touch y counts down from the top of the 720 high screen, so stage y 100 is sent as 620.
        processor.touchDown((int) p.x, (int) (720 - p.y), 0, Input.Buttons.LEFT);
    }

    void touchUp(Vector2 p) {
        processor.touchUp((int) p.x, (int) (720 - p.y), 0, Input.Buttons.LEFT);
    }

    void tap(Actor actor) {
        Vector2 p = touchable(actor);
        touchDown(p);
        touchUp(p);
        // The frame lets a screen change made by the tap take effect.
        render(1 / 60f);
    }

    /** Drags the piece with the finger until its centre lies on the target's centre, lets go and lets it settle. */
    void drag(Actor piece, Actor target) {
        // a piece that is still moving into place is picked up once it has arrived
        for (int i = 0; i < 300 && piece.hasActions(); i++) {
            render(1 / 60f);
        }
        Vector2 finger = touchable(piece);
        touchDown(finger);
        render(1 / 60f);
        // At most 20 moves; the drag stops once the centres lie within one unit.
        for (int i = 0; i < 20; i++) {
            Vector2 at = piece.localToStageCoordinates(new Vector2(piece.getWidth() / 2, piece.getHeight() / 2));
            Vector2 to = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
            if (at.dst(to) < 1) {
                break;
            }
            finger.add(to.sub(at).scl(piece.getScaleX()));
            processor.touchDragged(Math.round(finger.x), Math.round(720 - finger.y), 0);
            render(1 / 60f);
        }
        touchUp(finger);
        // A second of frames lets the piece finish settling after release.
        for (int i = 0; i < 60; i++) {
            render(1 / 60f);
        }
    }

    /** The image button that shows this asset's texture. */
    ImageButton button(String asset) {
        Texture texture = game.getAssetManager().get(asset, Texture.class);
        for (ImageButton button : actors(ImageButton.class)) {
            // Every ImageButton on the stage must use a TextureRegionDrawable, or this cast
            // throws. Textures are compared by identity.
            if (((TextureRegionDrawable) button.getStyle().imageUp).getRegion().getTexture() == texture) {
                return button;
            }
        }
        fail("no button shows " + asset);
        // fail throws, so this return is never reached.
        return null;
    }

    /** The pieces that the player can pick up now: still draggable, and to be touched on the screen. */
    List<Animal> offered() {
        List<Animal> pieces = new ArrayList<>();
        for (Animal piece : actors(Animal.class)) {
            if (piece.dragable && touchPoint(piece) != null) {
                pieces.add(piece);
            }
        }
        return pieces;
    }

    /** The silhouette that takes this piece: the last one added, as scenery that is a Force too comes first. */
    Force silhouetteOf(Animal piece) {
        Force taker = null;
        for (Force force : actors(Force.class)) {
            if (force.getForceIndex() == piece.getAnimalIndex()) {
                taker = force;
            }
        }
        assertNotNull(taker, "no silhouette takes " + piece.getAnimalName());
        return taker;
    }

    /** Drags each piece, as the level offers it, onto the silhouette that takes it; returns them in that order. */
    List<Animal> complete() {
        List<Animal> done = new ArrayList<>();
        // Stops after 100 pieces so a level that keeps offering pieces cannot loop forever.
        for (List<Animal> pieces = offered(); !pieces.isEmpty() && done.size() < 100; pieces = offered()) {
            Animal piece = pieces.get(0);
            // Cleared so played holds only this drag's sounds.
            played.clear();
            drag(piece, silhouetteOf(piece));
            assertFalse(piece.dragable, piece.getAnimalName() + " was not taken by its silhouette");
            // picking a piece up plays its own sound, before any sound of eating or applause
            assertFalse(played.isEmpty() || played.get(0).matches(".*(eating|ovazii|whoosh).*"), piece.getAnimalName() + ": " + played);
            done.add(piece);
        }
        return done;
    }

    /** Opens a level, {tile, level class, ...}, from its tile in the menu that this main menu button opens. */
    Screen open(String menuButton, Object[] level) {
        // Back is tapped until the main menu shows, climbing from a level through its menu.
        while (!(screen() instanceof BabyPuzzleMenuMain)) {
            tap(button("menu/back1.png"));
        }
        tap(button(menuButton));
        tap(button((String) level[0]));
        return screen((Class<? extends Screen>) level[1]);
    }

    /** Back and the BACK key return from the level to its menu; next opens the level's next one. */
    void nextAndBack(String menuButton, Object[] level, Class<? extends Screen> menu) {
        open(menuButton, level);
        tap(button("menu/back1.png"));
        screen(menu);
        open(menuButton, level);
        back();
        screen(menu);
        open(menuButton, level);
        tap(button("menu/nextround.png"));
        screen((Class<? extends Screen>) level[2]);
        // Checked after leaving a level, when its hide has disposed it.
        assetsIntact();
    }

    /** What the asset manager still holds has not been disposed behind its back. */
    void assetsIntact() {
        for (String name : game.getAssetManager().getAssetNames()) {
            Object asset = game.getAssetManager().get(name);
            assertFalse(disposed.contains(asset), screen() + ": " + name + " disposed");
            if (asset instanceof Texture) {
                // The stub GL hands out handle 1, so a handle of 0 marks a texture that was
                // disposed.
                assertTrue(((Texture) asset).getTextureObjectHandle() != 0, screen() + ": " + name + " disposed");
            }
        }
    }

    /** Touches a risen balloon or bubble, which pops with its sound. */
    void popABalloon() {
        GoodActor balloon = risingBalloon();
        played.clear();
        tap(balloon);
        assertNull(balloon.getStage(), screen() + ": popped");
        // The pop sound must be the first sound after the tap.
        assertEquals("sounds/balloon1.ogg", played.get(0));
    }

    /** Runs frames until a balloon or a bubble has risen where it can be touched, and returns it. */
    GoodActor risingBalloon() {
        for (int frame = 0; frame < 200; frame++) {
            // 0.1 seconds a frame, so at most 20 seconds of game time.
            render(0.1f);
            List<GoodActor> rising = new ArrayList<>(actors(Balloon.class));
            rising.addAll(actors(Bubble.class));
            for (GoodActor balloon : rising) {
                if (touchPoint(balloon) != null) {
                    return balloon;
                }
            }
        }
        fail("no balloons or bubbles rise on " + screen());
        return null;
    }

    /** Touches each piece that is offered and each sound area that is not covered, and checks that each plays a sound. */
    void touchesPlaySounds() {
        List<GoodActor> touched = new ArrayList<>(offered());
        for (GoodActor area : soundAreas()) {
            if (touchPoint(area) != null) {
                touched.add(area);
            }
        }
        assertFalse(touched.isEmpty(), screen() + ": pieces and sound areas");
        for (GoodActor actor : touched) {
            played.clear();
            tap(actor);
            assertFalse(played.isEmpty(), screen() + ": " + (actor instanceof Animal ? ((Animal) actor).getAnimalName() : "sound area"));
        }
    }

    /** The invisible touch areas that play sounds. */
    List<GoodActor> soundAreas() {
        Texture sou = game.getAssetManager().get("menu/sou.png", Texture.class);
        List<GoodActor> areas = new ArrayList<>();
        for (GoodActor actor : actors(GoodActor.class)) {
            // The sou texture marks the invisible sound areas.
            if (actor.region.getTexture() == sou) {
                areas.add(actor);
            }
        }
        return areas;
    }

    /** The stage's actors of a type, nested ones too. */
    <T extends Actor> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    /**
     * Depth first, each parent before its children, in child order.
     */
    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
            if (actor instanceof Group) {
                collect((Group) actor, type, found);
            }
        }
    }
}
