/*
 * Runs one puzzle round on a scene2d stage. Seventeen semi-transparent silhouettes sit at fixed
 * places, and seventeen matching pieces are shuffled and offered one at a time in the top-left
 * corner. Each piece's listener drags it, snaps it onto the silhouette with the matching index and
 * then reveals the next piece; the list of placed pieces drives both that reveal and the end of
 * the round. Invisible hotspots and the pieces themselves play a sound when touched. Once every
 * piece is placed, applause plays and update spawns tappable bubbles every two seconds, back and
 * next buttons leave the screen, and dispose releases actors and the assets loaded in show.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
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
import java.util.Arrays;
import java.util.Collections;

public class GameScreen22 extends BaseScreen {
	
	/**
	 * The game reference is stored before create() is called, so the field is already set if
	 * create reaches it.
	 */
	public GameScreen22(final PuzzleBaby game) {
	super(game);
		this.game = game;
		create();
	}
	
	private final PuzzleBaby game;
	private Texture backTexture, backgroundTexture, nextTexture;
	private GoodActor background;
	private ImageButton back, next;
	private OrthographicCamera camera;
	private ArrayList<Animal> animalList;
	private ArrayList<Force> forceList;
	private ArrayList<GoodActor> soundList;
	/**
	 * Its size counts placements: after n matches the piece at index n of animalList is revealed,
	 * and a size equal to the number of names ends the round.
	 */
	private ArrayList<Animal> flaglist; // the pieces placed
	/**
	 * Also serves as the loop counter of the piece loop in show, so once show returns it holds 17.
	 */
	int currentAnimalIndex; // index of the piece being created
	private Force force;
	private GoodActor bottomBar, song;
	private TextureRegion name, name2;
	private TextureAtlas atlas;
	/**
	 * Set by a piece's touchUp when the dropped piece overlaps any silhouette; it decides whether
	 * a non-matching drop snaps back.
	 */
	boolean overForce;
	private Sound ovazii;
	/**
	 * Piece names in shuffled order; its length is the total the placed list must reach for the
	 * round to be complete.
	 */
	private String [] animalNameAll;
	
	/**
	 * Every bubble spawned after completion is added here and none is taken out when popped, so
	 * its size caps the total number of bubbles.
	 */
	private Array baloonlist;
	private Sound drop;
	
	/**
	 * Volume passed to every piece, hotspot, click and bubble sound; the applause plays without
	 * it.
	 */
	float VOLUME = 0.7f;
	/**
	 * One sound per piece name, with p30p for piece 30p; p10p and p12p are both taken from the
	 * same file.
	 */
	private Sound  p1p, p2p, p3p, p4p, p5p, p6p, p7p, p8p, p9p, p10p,
	p11p, p12p, p13p, p14p, p15p, p16p, p30p;
	private Sound click, whoosh;
	
	/**
	 * Seconds accumulated toward the next bubble; it starts equal to the interval, so the first
	 * bubble comes on the first frame with a positive delta after completion.
	 */
	private float spawnTimer;

	  /** The interval between spawns   */
	private float spawnInterval;
	
	@Override
	public void show() {
		// Queues the atlas, the background and the piece sounds; none is usable until
		// finishLoading below returns.
		game.getAssetManager().load("22slide/22atlas.atlas", TextureAtlas.class);
		game.getAssetManager().load("background/backgr22.jpg", Texture.class);
		
		game.getAssetManager().load("sounds/33_coupe.ogg", Sound.class);
		game.getAssetManager().load("sounds/motorcycle.ogg", Sound.class);
		game.getAssetManager().load("sounds/18_stationwagon.ogg", Sound.class);
		game.getAssetManager().load("sounds/cart.ogg", Sound.class);
		
		
		game.getAssetManager().load("sounds/34_hatchback.ogg", Sound.class);
		game.getAssetManager().load("sounds/carriage.ogg", Sound.class);
		game.getAssetManager().load("sounds/6_chopper.ogg", Sound.class);
		game.getAssetManager().load("sounds/7_van.ogg", Sound.class);
		
		game.getAssetManager().load("sounds/limousine.ogg", Sound.class);
		game.getAssetManager().load("sounds/18a_SUV.ogg", Sound.class);
		game.getAssetManager().load("sounds/26_vintagecar.ogg", Sound.class);
		game.getAssetManager().load("sounds/truck.ogg", Sound.class);
		
		game.getAssetManager().load("sounds/26_vintagecar.ogg", Sound.class);
		game.getAssetManager().load("sounds/Scooter.ogg", Sound.class);
		game.getAssetManager().load("sounds/14_minivan.ogg", Sound.class);
		game.getAssetManager().load("sounds/sedan.ogg", Sound.class);
		
		game.getAssetManager().load("sounds/pickuptruck.ogg", Sound.class);
		
		// Blocks until every queued asset is loaded, so the get calls below can run straight away.
		game.getAssetManager().finishLoading();
		
		// The virtual stage is h units tall and as wide as the viewWidth to viewHeight ratio
		// gives; FitViewport scales it to fit the real screen.
		mainStage = new Stage(new FitViewport(h*viewWidth/viewHeight, h));
		Gdx.input.setInputProcessor(mainStage);
		// Catching the back key stops the platform from acting on it, so update can return to the
		// menu instead.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		
		// The click, applause, balloon and menu assets are not queued in show, so they must
		// already be loaded in the asset manager or get will throw.
		click = game.getAssetManager().get("sounds/click.ogg", Sound.class);
		ovazii = game.getAssetManager().get("sounds/ovazii.ogg", Sound.class);
		p1p = game.getAssetManager().get("sounds/33_coupe.ogg", Sound.class);
		p2p = game.getAssetManager().get("sounds/motorcycle.ogg", Sound.class);
		p3p = game.getAssetManager().get("sounds/18_stationwagon.ogg", Sound.class);
		p30p = game.getAssetManager().get("sounds/cart.ogg", Sound.class);
		
		p4p = game.getAssetManager().get("sounds/34_hatchback.ogg", Sound.class);
		p5p = game.getAssetManager().get("sounds/carriage.ogg", Sound.class);
		p6p = game.getAssetManager().get("sounds/6_chopper.ogg", Sound.class);
		p7p = game.getAssetManager().get("sounds/7_van.ogg", Sound.class);

		p8p = game.getAssetManager().get("sounds/limousine.ogg", Sound.class);
		p9p = game.getAssetManager().get("sounds/18a_SUV.ogg", Sound.class);
		p10p = game.getAssetManager().get("sounds/26_vintagecar.ogg", Sound.class);
		p11p = game.getAssetManager().get("sounds/truck.ogg", Sound.class);
		
		p12p = game.getAssetManager().get("sounds/26_vintagecar.ogg", Sound.class);
		p13p = game.getAssetManager().get("sounds/Scooter.ogg", Sound.class);
		p14p = game.getAssetManager().get("sounds/14_minivan.ogg", Sound.class);
		p15p = game.getAssetManager().get("sounds/sedan.ogg", Sound.class);
		
		
		p16p = game.getAssetManager().get("sounds/pickuptruck.ogg", Sound.class);
		
		background = new GoodActor();
		backgroundTexture = game.getAssetManager().get("background/backgr22.jpg", Texture.class);
		backgroundTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		background.setTexture(backgroundTexture);
		// The background spans the full width and starts at y 80, leaving the bottom 80 units to
		// the bar added at the end of show.
		background.setSize(w, 640f);
		background.setPosition(0, 80);
		mainStage.addActor(background);
		
		atlas = game.getAssetManager().get("22slide/22atlas.atlas", TextureAtlas.class);
		// Silhouette names follow the same order as the unshuffled piece names, so index i here
		// fixes where silhouette i is placed in the loop below.
		String[] forceNameAll = {"S1p","S2p", "S3p","S30p" ,"S4p","S5p","S6p","S7p","S8p","S9p","S10p","S11p",
				"S12p","S13p","S14p","S15p","S16p"};
		
		forceList = new ArrayList<Force>();
		  for (int i = 0; i < forceNameAll.length; i++) {
			force = new Force(forceNameAll[i]);
			name = atlas.findRegion(forceNameAll[i]);
			name.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			force.setTexture(name);
			// Each silhouette shrinks to 1/1.4 of its region size, the same factor the pieces use.
			force.setWidth(force.getWidth() / (1.4f));
			force.setHeight(force.getHeight() / (1.4f));
			force.addAction(Actions.alpha(0.7f));
			force.setOriginCenter();
			force.setRectangleBoundary();
			forceList.add(force);
			mainStage.addActor(force);
			// Positions are multiples of each silhouette's own scaled width around the screen
			// centre, so they are set only after the resize; with w 1280 and a width of 100,
			// silhouette 0 lands at x 640 - 290 = 350.
			if (i == 0) force.setPosition(w/2-force.getWidth()*2.9f, 90);
			if (i == 1) force.setPosition(w/2-force.getWidth()*1.7f, 90);
			if (i == 2) force.setPosition(w/2-force.getWidth()*0.6f, 95);
			if (i == 3) force.setPosition(w/2+force.getWidth()*0.6f, 85);
			if (i == 4) force.setPosition(w/2-force.getWidth()*3.2f, 250);
			if (i == 5) force.setPosition(w/2-force.getWidth()*1.4f, 250);
			if (i == 6) force.setPosition(w/2+force.getWidth()*0.6f, 250);
			if (i == 7) force.setPosition(w/2+force.getWidth()*1.9f, 252);
			
			if (i == 8) force.setPosition(w/2-force.getWidth()*1.0f, 582);
			if (i == 9) force.setPosition(w/2-force.getWidth()*0.5f, 258);
			if (i == 10) force.setPosition(w/2-force.getWidth()*0.7f, 410);
			if (i == 11) force.setPosition(w/2+force.getWidth()*0.2f, 412);
			
			if (i == 12) force.setPosition(w/2-force.getWidth()*3.5f, 412);
			if (i == 13) force.setPosition(w/2-force.getWidth()*2.0f, 412);
			if (i == 14) force.setPosition(w/2+force.getWidth()*0.1f, 582);
			if (i == 15) force.setPosition(w/2+force.getWidth()*0.9f, 585);
			if (i == 16) force.setPosition(w/2+force.getWidth()*1.7f, 93);
		}
		
		animalNameAll = new String[] {"1p","2p", "3p","30p" ,"4p","5p","6p","7p","8p","9p","10p","11p","12p",
				"13p","14p","15p","16p"};
		
		
		// Arrays.asList is backed by the array, so shuffling the list reorders animalNameAll
		// itself and the pieces are built in random order.
		Collections.shuffle(Arrays.asList(animalNameAll));
			
		flaglist = new ArrayList<Animal>();
		animalList = new ArrayList<Animal>();
		
		// Each piece is held in a final local so its listeners keep referring to that piece after
		// the loop moves on.
		for (currentAnimalIndex = 0; currentAnimalIndex < animalNameAll.length; currentAnimalIndex++) { 
			final Animal animal = new Animal(animalNameAll[currentAnimalIndex]);
			name2 = atlas.findRegion(animalNameAll[currentAnimalIndex]);
			name2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			animal.setTexture(name2);
			animal.setWidth(animal.getWidth() / 1.4f);
			animal.setHeight(animal.getHeight() / 1.4f);
			animal.setOriginCenter();
			// Every piece starts off screen to the left; only the next one to place is moved into
			// view.
			animal.setPosition(-500,500);
		
			animalList.add(animal);
			
			// flaglist is always empty during show, so each pass moves piece 0 to the top-left
			// slot and it is the only piece visible at the start.
			if (flaglist.size() == 0)   animalList.get(0).setPosition( 0, h/1.2f);
			
			 animal.setRectangleBoundary();
			animal.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning false for a placed piece declines the touch, so this listener gets
					// no drag or up events for it.
					if(!animal.dragable) return false;
					// The local grab point lets dragging move the piece by how far the finger slid
					// from it, and the stage point lets a wrong drop send the piece back.
					animal.offsetY = y;
					animal.offsetX = x;
					animal.originalX = event.getStageX();
					animal.originalY = event.getStageY();
					// These clamps keep the piece between x 0 and w and between y 80 and h, above
					// the bottom bar.
					if(animal.getX() < 0 ) animal.setX(0);
					if(animal.getX() + animal.getWidth() > w ) animal.setX(w - animal.getWidth());
					if(animal.getY() < 80 ) animal.setY(80);
					if(animal.getY() + animal.getHeight() > h ) animal.setY(h - animal.getHeight());
					return true;
				}
				
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					// a placed piece no longer moves
					if(!animal.dragable) return;
					// move the piece with the finger
					animal.moveBy(x - animal.offsetX, y - animal.offsetY);
					// The piece grows to 1.1 while held and is raised above the other actors;
					// touchUp scales it back to 1.
					animal.addAction(Actions.scaleTo(1.1f, 1.1f));
					animal.toFront();
					// Same bounds as in touchDown, applied again after every move.
					if(animal.getX() < 0 ) animal.setX(0);
					if(animal.getX() + animal.getWidth() > w ) animal.setX(w - animal.getWidth());
					if(animal.getY() < 80 ) animal.setY(80);
					if(animal.getY() + animal.getHeight() > h ) animal.setY(h - animal.getHeight());
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Reset for each drop, then set if the piece overlaps any silhouette during
					// the loop.
					overForce = false;
					for (Force force: forceList){
						animal.addAction(Actions.scaleTo(1f, 1f));
						animal.toFront();
					
						// A non-matching overlap does not end the loop, so a matching silhouette
						// later in the list can still take the piece.
						if(animal.overlaps(force, false)) {
							overForce = true;
							animal.addAction(Actions.scaleTo( 1f, 1f));
							// Only the silhouette whose index equals the piece's index accepts it.
							if(animal.getAnimalIndex() == force.getForceIndex())
							{
								// where the piece fits
								float targetX = force.getOriginX() - animal.getOriginX()+force.getX();
								// Both targets line up the centred origins: with the silhouette at
								// (300, 250), its origin at (60, 40) and the piece origin at (50,
								// 35), the piece goes to (310, 255).
								float targetY = force.getOriginY() - animal.getOriginY()+force.getY();
								// no more dragging
								animal.dragable = false;
								// move the piece into place
								animal.addAction(Actions.moveTo(targetX, targetY, 0.5f));
								// The silhouette is given the piece and the placed list grows by
								// one; its new size n picks the piece to reveal next.
								force.addAnimal(animal);
								flaglist.add(animal);
								// After n placements piece n of animalList moves into the top-left
								// slot; at 17 placements there is no piece 17 and none of these
								// lines matches.
								if(flaglist.size() == 1) animalList.get(1).setPosition(0, h/1.2f);
								if (flaglist.size() == 2)  animalList.get(2).setPosition(0, h/1.2f);
								
								if (flaglist.size() == 3)  animalList.get(3).setPosition(0, h/1.2f);
								if (flaglist.size() == 4) animalList.get(4).setPosition(0, h/1.2f);
								if (flaglist.size() == 5) animalList.get(5).setPosition(0, h/1.2f);
								if (flaglist.size() == 6) animalList.get(6).setPosition(0, h/1.2f);
								
								if (flaglist.size() == 7) animalList.get(7).setPosition(0, h/1.2f);
								if (flaglist.size() == 8) animalList.get(8).setPosition(0, h/1.2f);
								if (flaglist.size() == 9) animalList.get(9).setPosition(0, h/1.2f);
								if(flaglist.size() == 10) animalList.get(10).setPosition(0, h/1.2f);
								if(flaglist.size() == 11) animalList.get(11).setPosition(0, h/1.2f);
								if(flaglist.size() == 12) animalList.get(12).setPosition(0, h/1.2f);
								if(flaglist.size() == 13) animalList.get(13).setPosition(0, h/1.2f);
								if(flaglist.size() == 14) animalList.get(14).setPosition(0, h/1.2f);
								if(flaglist.size() == 15) animalList.get(15).setPosition(0, h/1.2f);
								if(flaglist.size() == 16) animalList.get(16).setPosition(0, h/1.2f);
								
									// applause once every piece is placed
									if(flaglist.size() == animalNameAll.length)
									{
										// Back, next and the back key all stop this applause
										// before leaving the screen.
										ovazii.play();
									}
									
										
									
								// Returning skips the snap-back and clamping below, so the move
								// into place runs undisturbed.
								return;
							}
						}
					}
					// dropped on the wrong silhouette: back to where it was picked up 
					if(overForce) {
						// originalX minus offsetX is the piece's position at touch-down before
						// that touch's clamping: grabbed at local (30, 40) with the finger at
						// stage (130, 540), it goes back to (100, 500). A drop that touched no
						// silhouette leaves the piece where it was let go.
						animal.addAction(Actions.moveTo(animal.originalX-animal.offsetX, animal.originalY-animal.offsetY, 0.5f));
					}
					// keep the piece on the screen
					if(animal.getX() < 0 ) animal.setX(0);
					if(animal.getX() + animal.getWidth() > w ) animal.setX(w - animal.getWidth());
					if(animal.getY() < 80 ) animal.setY(80);
					if(animal.getY() + animal.getHeight() > h ) animal.setY(h - animal.getHeight());
				}
			});
			
			mainStage.addActor(animal);
		}
		// ============= List<> of sound
		
		soundList = new ArrayList<GoodActor>();
		// Seventeen hand-placed hotspots in fixed stage units, not placed relative to w like the
		// silhouettes.
		for (int i1 = 0; i1 < 17; i1++) {
			song = new GoodActor();				
			song.setTexture(game.getAssetManager().get("menu/sou.png", Texture.class));
			if(i1 == 0) { song.setSize(160f, 70f); song.setPosition(100, 87);}
			if(i1 == 1) { song.setSize(160f, 80f); song.setPosition(350, 90);}
			if(i1 == 2) { song.setSize(180f, 70f); song.setPosition(540, 95);}
			if(i1 == 3) { song.setSize(160f, 100f); song.setPosition(770, 85);}
			
			if(i1 == 4) { song.setSize(180f, 90f); song.setPosition(970, 93);}
			
			if(i1 == 5) { song.setSize(160f, 70f); song.setPosition(100, 250);}
			if(i1 == 6) { song.setSize(220f, 120f); song.setPosition(320, 250);}
			
			if(i1 == 7) { song.setSize(180f, 70f); song.setPosition(560, 250);}	
			if(i1 == 8) { song.setSize(160f, 70f); song.setPosition(780, 252);}	
			if(i1 == 9) { song.setSize(170f, 90f); song.setPosition(1000, 252);}	
			
			if(i1 == 10) { song.setSize(160f, 70f); song.setPosition(100, 410);}	
			if(i1 == 11) { song.setSize(160f, 90f); song.setPosition(300, 407);}	
			if(i1 == 12) { song.setSize(160f, 70f); song.setPosition(530, 407);}	
			if(i1 == 13) { song.setSize(430f, 120f); song.setPosition(740, 405);}
			
			if(i1 == 14) { song.setSize(220f, 90f); song.setPosition(420, 583);}
			if(i1 == 15) { song.setSize(160f, 70f); song.setPosition(680, 583);}
			if(i1 == 16) { song.setSize(190f, 70f); song.setPosition(860, 587);}
												
			
			///// make it invisible 
			song.addAction(Actions.alpha(0));				
						
			// Though drawn fully transparent, each hotspot still receives touches, since scene2d
			// hit testing ignores alpha.
			soundList.add(song);
				mainStage.addActor(song);
			}
	
				// The sound depends on the hotspot's list position, and the order is not
				// sequential: 0 to 3 play p1p, p2p, p3p, p30p; 4 plays p16p; 5 to 9 play p4p, p5p,
				// p9p, p6p, p7p; and 10 to 16 play p10p, p13p, p12p, p11p, p8p, p14p, p15p.
				for(final GoodActor soun: soundList) {
					soun.addListener(new InputListener () {
					public boolean  touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
						if (soun == soundList.get(0)) p1p.play(VOLUME); 
						if (soun == soundList.get(1)) p2p.play(VOLUME);
						if (soun == soundList.get(2)) p3p.play(VOLUME);
						if (soun == soundList.get(3)) p30p.play(VOLUME);
						
						if (soun == soundList.get(5)) p4p.play(VOLUME);
						if (soun == soundList.get(6)) p5p.play(VOLUME);
						if (soun == soundList.get(8)) p6p.play(VOLUME);
						if (soun == soundList.get(9)) p7p.play(VOLUME);
						
						if (soun == soundList.get(14)) p8p.play(VOLUME);
						if (soun == soundList.get(7)) p9p.play(VOLUME);
						if (soun == soundList.get(10)) p10p.play(VOLUME);
						if (soun == soundList.get(13)) p11p.play(VOLUME);
						
						if (soun == soundList.get(12)) p12p.play(VOLUME);
						if (soun == soundList.get(11)) p13p.play(VOLUME);
						if (soun == soundList.get(15)) p14p.play(VOLUME);
						if (soun == soundList.get(16)) p15p.play(VOLUME);
						if (soun == soundList.get(4)) p16p.play(VOLUME);
						
						return true;
					}
				});
				}
			
					// This second touchDown listener returns true even for placed pieces, unlike
					// the drag listener, so tapping a placed piece still plays its sound.
					for(final Animal animal: animalList) {
						animal.addListener(new InputListener () {
						public boolean  touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
							if (animal.getAnimalName() == "1p") p1p.play(VOLUME); 
							if (animal.getAnimalName() == "2p") p2p.play(VOLUME); 
							if (animal.getAnimalName() == "3p") p3p.play(VOLUME); 
							if (animal.getAnimalName() == "30p") p30p.play(VOLUME); 
							
							if (animal.getAnimalName() == "4p") p4p.play(VOLUME); 
							if (animal.getAnimalName() == "5p") p5p.play(VOLUME); 
							if (animal.getAnimalName() == "6p") p6p.play(VOLUME); 
							if (animal.getAnimalName() == "7p") p7p.play(VOLUME); 
							
							if (animal.getAnimalName() == "8p") p8p.play(VOLUME); 
							if (animal.getAnimalName() == "9p") p9p.play(VOLUME); 
							if (animal.getAnimalName() == "10p") p10p.play(VOLUME); 
							if (animal.getAnimalName() == "11p") p11p.play(VOLUME);
							
							if (animal.getAnimalName() == "12p") p12p.play(VOLUME); 
							if (animal.getAnimalName() == "13p") p13p.play(VOLUME); 
							if (animal.getAnimalName() == "14p") p14p.play(VOLUME); 
							if (animal.getAnimalName() == "15p") p15p.play(VOLUME); 
							
							if (animal.getAnimalName() == "16p") p16p.play(VOLUME); 
							
																								
							return true;
						}
					});
					}
	
					// Played when a bubble is popped, in the listener update attaches to each
					// bubble.
					drop = game.getAssetManager().get("sounds/balloon1.ogg", Sound.class);
					// Created empty here; update adds to it only after the round is complete.
					baloonlist = new Array();
					bottomBar = new GoodActor();				
					bottomBar.setTexture(game.getAssetManager().get("menu/comm.jpg", Texture.class));
					// The 80-unit bar is added after the pieces, so it draws over them; pieces are
					// clamped to y 80 and above, which keeps them clear of it.
					bottomBar.setSize(w, 80f);
					bottomBar.setPosition(0, 0);
					mainStage.addActor(bottomBar);
					game.adsController.showAds(true);
					                                                                                                   
					backTexture = game.getAssetManager().get("menu/back1.png", Texture.class);
					backTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
					// Back sits at (1110, 630) and next at (1190, 630), both 80 units square.
					back = new ImageButton (new TextureRegionDrawable(new TextureRegion(backTexture)));
					back.setSize(80, 80);
					back.setPosition(1110, 630);
						back.addListener(new InputListener() {
								
						public void touchUp(InputEvent event, float x, float y, int pointer,  int button) {
						// The menu opens only when the button reports checked on release; the
						// applause is stopped first so it does not carry over.
						if (back.isChecked()) {
							ovazii.stop();
							game.setScreen(new BabyPuzzleMenu(game));
						}
						} 
					// Returning true from touchDown makes scene2d deliver touchUp to this
					// listener.
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
									
						click.play(VOLUME);
						return true; 
						}
				
					});
					mainStage.addActor(back);
						
					nextTexture = game.getAssetManager().get("menu/nextround.png", Texture.class); 
					nextTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
					next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
						next.setSize(80, 80);
							next.setPosition(1190, 630);
								next.addListener(new InputListener() {
										public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
											if(next.isChecked())
											{
											ovazii.stop();
											// Next leads to GameScreen17 in the same way back
											// leads to the menu, stopping the applause first.
											game.setScreen(new GameScreen17(game));
											}
									}
								
								public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
										click.play(VOLUME);
								return true;
											}
							});
								mainStage.addActor(next);
								
							// The camera gets the same virtual size as the stage viewport and is
							// updated every frame in update.
							camera = new OrthographicCamera();
							camera.setToOrtho(false, h*viewWidth/viewHeight, h);
							
						    // Timer and interval both start at two seconds; see spawnTimer.
						    spawnTimer = 2f;
						    spawnInterval = 2f;
	}
	
	@Override
	public void update(float delta) {
		// The back key, caught in show, leaves for the menu at any point in the round.
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)){
			ovazii.stop();
			game.setScreen(new BabyPuzzleMenu(game));
		}
	camera.update();
	
	// Bubble spawning and off-screen cleanup run only after all pieces are placed and while fewer
	// than 21 bubbles have been spawned.
	if ((flaglist.size() == animalNameAll.length) && (baloonlist.size < 21))
		{
		
			spawnTimer += delta;
			if (spawnTimer > spawnInterval) {
				// Subtracting rather than zeroing keeps the leftover time: 1.95 plus a 0.1 frame
				// gives 2.05, a bubble spawns and 0.05 carries over, so the average stays one
				// bubble per two seconds.
				spawnTimer -= spawnInterval;
			
			final	Bubble b = new Bubble(game);
			
			b.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
					// Popping removes the bubble from the stage but not from baloonlist, so it
					// still counts toward the 21.
					b.remove();
					drop.play(VOLUME);
					return true;
				}
			});
			baloonlist.add(b);
			mainStage.addActor(b);
			}
			
		
			
		// Iterates a copy because remove changes the stage's actor array during the loop; the test
		// applies to every actor, not only bubbles, and removes any actor whose x passes w or
		// whose y passes h.
		for(Actor actor : new Array<>(mainStage.getActors())) {
			if(actor.getX() > w || actor.getY() > h) {
				actor.remove(); //remove what leaves the screen
		}
	}
		}
	}
	
	@Override
	public void dispose() {
		background.destroy();
		back.remove();
		for(Animal animal : animalList) {
			animal.destroy();
		}
		animalList.clear();
		for(Force force : forceList) {
			force.destroy();
		}
		forceList.clear();
		for(Animal animal : flaglist) {
			animal.destroy();
		}
		flaglist.clear();
		// The click, applause, balloon and menu assets fetched in show are not unloaded here.
		game.getAssetManager().unload("22slide/22atlas.atlas");
		baloonlist.clear();
		mainStage.dispose();
		
		game.getAssetManager().unload("sounds/33_coupe.ogg");
		game.getAssetManager().unload("sounds/motorcycle.ogg");
		game.getAssetManager().unload("sounds/18_stationwagon.ogg");
		game.getAssetManager().unload("sounds/cart.ogg");
		
		game.getAssetManager().unload("sounds/34_hatchback.ogg");
		game.getAssetManager().unload("sounds/carriage.ogg");
		game.getAssetManager().unload("sounds/6_chopper.ogg");
		game.getAssetManager().unload("sounds/7_van.ogg");
		
		game.getAssetManager().unload("sounds/limousine.ogg");
		game.getAssetManager().unload("sounds/18a_SUV.ogg");
		game.getAssetManager().unload("sounds/26_vintagecar.ogg");
		game.getAssetManager().unload("sounds/truck.ogg");
		
		// This second unload of the file matches its second load in show.
		game.getAssetManager().unload("sounds/26_vintagecar.ogg");
		game.getAssetManager().unload("sounds/Scooter.ogg");
		game.getAssetManager().unload("sounds/14_minivan.ogg");
		game.getAssetManager().unload("sounds/sedan.ogg");
		
		game.getAssetManager().unload("sounds/pickuptruck.ogg");
		
	}
	}
