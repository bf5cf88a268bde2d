/*
 * Runs every puzzle level through a GameHarness, opening each from the puzzle menu tile given in
 * LEVELS. It checks four things: completion with the balloon finale, touch sounds, wrong drops,
 * and next/back navigation. Each test starts one harness and reuses it for every row in table
 * order, so the levels run one after another in the same game.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PuzzleLevelsTest {
    /**
     * Image path of the puzzle menu, passed with each LEVELS row to open and nextAndBack. Rows are
     * not in next-button order; for example, GameScreen23 follows GameScreen8 but is listed after
     * GameScreen16. GameScreen19 appears only as a next target.
     */
    static final String MENU = "menu/puzzle.png";
    // each puzzle level's tile in the puzzle menu, the level, and the level that its next button opens
    static final Object[][] LEVELS = {
            {"menu/1slide.jpg", GameScreen.class, GameScreen2.class},
            {"menu/2slide.jpg", GameScreen2.class, GameScreen3.class},
            {"menu/3slide.jpg", GameScreen3.class, GameScreen24.class},
            {"menu/24slide.jpg", GameScreen24.class, GameScreen4.class},
            {"menu/4slide.jpg", GameScreen4.class, GameScreen5.class},
            {"menu/5slide.jpg", GameScreen5.class, GameScreen6.class},
            {"menu/6slide.jpg", GameScreen6.class, GameScreen7.class},
            {"menu/7slide.jpg", GameScreen7.class, GameScreen8.class},
            {"menu/8slide.jpg", GameScreen8.class, GameScreen23.class},
            {"menu/9slide.jpg", GameScreen9.class, GameScreen10.class},
            {"menu/10slide.jpg", GameScreen10.class, GameScreen11.class},
            {"menu/11slide.jpg", GameScreen11.class, GameScreen12.class},
            {"menu/12slide.jpg", GameScreen12.class, GameScreen13.class},
            {"menu/13slide.jpg", GameScreen13.class, GameScreen14.class},
            {"menu/14slide.jpg", GameScreen14.class, GameScreen15.class},
            {"menu/15slide.jpg", GameScreen15.class, GameScreen22.class},
            {"menu/22slide.jpg", GameScreen22.class, GameScreen17.class},
            {"menu/17slide.jpg", GameScreen17.class, GameScreen18.class},
            {"menu/18slide.jpg", GameScreen18.class, GameScreen16.class},
            {"menu/16slide.jpg", GameScreen16.class, GameScreen19.class},
            {"menu/23slide.jpg", GameScreen23.class, GameScreen9.class},
    };

    @Test
    void eachLevelIsCompletedByPlacingEveryPieceThenBalloonsRiseAndPop() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            run.open(MENU, level);
            // The pieces are counted before complete runs, so the size check below shows that
            // complete placed every piece on the level.
            int pieces = run.actors(Animal.class).size();
            List<Animal> placed = run.complete();
            assertEquals(pieces, placed.size(), level[1] + ": pieces placed");
            for (Animal piece : placed) {
                Force force = run.silhouetteOf(piece);
                // Compares origin points rather than corners, within 1 pixel per axis, so a piece
                // counts as placed when its origin lands on its silhouette's origin.
                assertEquals(force.getX() + force.getOriginX(), piece.getX() + piece.getOriginX(), 1, piece.getAnimalName());
                assertEquals(force.getY() + force.getOriginY(), piece.getY() + piece.getOriginY(), 1, piece.getAnimalName());
            }
            // GameHarness.played is static and checked with contains, so it holds sounds recorded
            // across the whole run.
            assertTrue(GameHarness.played.contains("sounds/ovazii.ogg"), level[1] + ": applause");
            run.popABalloon();
        }
    }

    @Test
    void touchingAPieceOrASoundAreaPlaysASound() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            run.open(MENU, level);
            run.touchesPlaySounds();
        }
    }

    @Test
    void aPieceDroppedOnAnotherSilhouetteGoesBack() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            run.open(MENU, level);
            // The first offered piece is used, and its lower-left corner is kept as the return
            // target.
            Animal piece = run.offered().get(0);
            Vector2 start = new Vector2(piece.getX(), piece.getY());
            // the silhouette farthest from the piece's own
            Force own = run.silhouetteOf(piece);
            // Starting from the piece's own silhouette, the loop keeps whichever silhouette's
            // lower-left corner is farthest from it. If the piece's own silhouette is the only
            // one, wrong stays equal to own.
            Force wrong = own;
            for (Force force : run.actors(Force.class)) {
                if (Vector2.dst(force.getX(), force.getY(), own.getX(), own.getY())
                        > Vector2.dst(wrong.getX(), wrong.getY(), own.getX(), own.getY())) {
                    wrong = force;
                }
            }
            // dropped with its edge on that silhouette's middle, on the side away from its own, as a big piece must be
            Actor spot = new Actor();
            // The spot is the wrong silhouette's centre, pushed half a piece per axis away from
            // the own silhouette. For example, wrong x=400 width 100, own x=100, piece width 80
            // gives 400+50+40=490. When an axis matches, signum is 0 and that axis stays centred.
            spot.setPosition(wrong.getX() + wrong.getWidth() / 2 + Math.signum(wrong.getX() - own.getX()) * piece.getWidth() / 2,
                    wrong.getY() + wrong.getHeight() / 2 + Math.signum(wrong.getY() - own.getY()) * piece.getHeight() / 2);
            run.drag(piece, spot);
            // A piece that is still dragable was not placed, which is why the correct drop below
            // must turn it false.
            assertTrue(piece.dragable, level[1] + ": " + piece.getAnimalName() + " was taken");
            // The piece counts as back when it lies within half its width of its start.
            assertTrue(start.dst(piece.getX(), piece.getY()) < piece.getWidth() / 2, level[1] + ": back to " + start);
            // back within reach: it can be picked up again and placed
            assertNotNull(run.touchPoint(piece), level[1] + ": " + piece.getAnimalName() + " out of reach");
            run.drag(piece, own);
            assertFalse(piece.dragable, level[1] + ": " + piece.getAnimalName() + " was not taken");
        }
    }

    @Test
    void nextOpensTheNextLevelAndBackReturnsToTheMenu() {
        GameHarness run = new GameHarness().start();
        for (Object[] level : LEVELS) {
            // Each row's next button must open its third column, and back must land on
            // BabyPuzzleMenu.
            run.nextAndBack(MENU, level, BabyPuzzleMenu.class);
        }
    }
}
