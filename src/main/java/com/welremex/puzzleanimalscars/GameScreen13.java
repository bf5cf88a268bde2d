/*
 * Builds a drag-and-drop picture puzzle: thirteen translucent outlines sit at fixed spots on a
 * background, and animal cut-outs from the same atlas appear one at a time in the top-left corner
 * for the player to drag onto their matching outline. show() loads and wires everything, and the
 * listeners on each animal move it, snap it onto an outline with the same index, or send it back.
 * Each correct placement is added to flaglist, which both decides which animal appears next and
 * marks the end of the round. When every animal is placed, a cheer sound plays and update() spawns
 * touchable balloons. Invisible hotspots and the animals themselves play animal sounds when
 * touched, and Back, Next or the device back key leave the screen.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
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
import java.util.Iterator;

public class GameScreen13 extends BaseScreen{
	private Texture backgroundTexture;
	private Texture backTexture;
	private ImageButton back;
	private TextureRegion name;
	private TextureRegion name2;
	private OrthographicCamera camera;
	private TextureAtlas atlas;
	private String[] animalNameAll;
	/**
	 * Outline targets, in forceName order; an animal snaps only onto the entry whose force index
	 * equals its animal index.
	 */
	private ArrayList<Force> forceList;
	/**
	 * Every animal in animalNameAll order; the list position decides when an animal is brought on
	 * screen.
	 */
	private ArrayList<Animal> animalList;
	/**
	 * Invisible rectangles over parts of the background that play a sound when tapped.
	 */
	private ArrayList<GoodActor> soundList;
	/**
	 * Animals already snapped into place; its size counts correct placements and selects the next
	 * animal to reveal.
	 */
	private ArrayList<Animal> flaglist;
	private Sound click;
	private Sound ovazii;
	private Sound mother;
	private Sound baby;
	private GoodActor bottomBar;
	private Sound olen;
	private Sound layBear;
	private Sound pingwin;
	private Sound bear4;
	private Sound pingwinBall;
	private Sound bear5;
	private Sound morz;
	private Sound pingwinGrusn;
	private Sound seal2;
	private Sound seal;
	private Sound orca;
	private Texture nextTexture;
	private ImageButton next;
	private Force force;
	private GoodActor song;
	private Sound whoosh;
	private Sound drop;
	/**
	 * Balloons created after completion; nothing is ever taken out of it, so its size caps the
	 * total spawned at 21.
	 */
	private Array baloonlist;
	/**
	 * Seconds accumulated toward the next balloon; it keeps the remainder after each spawn.
	 */
	private float spawnTimer;
	private float spawnInterval;
	float VOLUME = 0.7f;
	private GoodActor background;
	int animalIndex;
	/**
	 * Set in touchUp when the dropped animal overlaps any outline, even a wrong one; it decides
	 * whether the animal flies back.
	 */
	boolean overForce;
	
	
	private final PuzzleBaby game;
	
	public GameScreen13(PuzzleBaby game) {
		super(game);
		this.game = game;
		
		create();
		
		
	}
	
	

	@Override
	public void show() {
		// finishLoading blocks until both assets are ready, so the get calls below can read them
		// straight away.
		game.getAssetManager().load("background/backgr13.jpg", Texture.class);
		game.getAssetManager().load("13slide/13atlas.atlas", TextureAtlas.class);
		game.getAssetManager().finishLoading();
		

		// Virtual width is h scaled by viewWidth/viewHeight, so the stage keeps that aspect ratio
		// at height h.
		mainStage = new Stage(new FitViewport(h *  viewWidth / viewHeight, h));
		Gdx.input.setInputProcessor(mainStage);
		// Catching BACK keeps the system from handling the key, so update() can return to the menu
		// instead.
		Gdx.input.setCatchKey(Keys.BACK, true);


		// These sounds are only fetched here, never loaded, so they must already be in the asset
		// manager; AssetManager.get fails otherwise.
		click = game.getAssetManager().get("sounds/click.ogg");
		ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
		olen = game.getAssetManager().get("sounds/reindeer.ogg");
		layBear = game.getAssetManager().get("sounds/polarbear.ogg");
		bear4 = game.getAssetManager().get("sounds/polarbear.ogg");
		bear5= game.getAssetManager().get("sounds/polarbear.ogg");
		mother= game.getAssetManager().get("sounds/polarbear.ogg");
		baby= game.getAssetManager().get("sounds/polarbear.ogg");
		morz = game.getAssetManager().get("sounds/walrus.ogg");
		pingwin= game.getAssetManager().get("sounds/pinguin.ogg");
		pingwinBall= game.getAssetManager().get("sounds/pinguin.ogg");
		pingwinGrusn= game.getAssetManager().get("sounds/pinguin.ogg");
		seal = game.getAssetManager().get("sounds/ringedseal.ogg");
		orca = game.getAssetManager().get("sounds/orca.ogg");
		seal2 = game.getAssetManager().get("sounds/seal.ogg");
		

		//Background
		background = new GoodActor();
		backgroundTexture = game.getAssetManager().get("background/backgr13.jpg");
		backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); //smoothing
		background.setTexture(backgroundTexture);
		// Twice as wide as it is tall; raised by 80 so it starts just above the bottom bar.
		background.setSize(2*640,640);
		background.setPosition(0,80);
		mainStage.addActor(background);


		atlas = game.getAssetManager().get("13slide/13atlas.atlas");
		// Order matters: position i here is paired with the outline placement chosen for i in the
		// loop below.
		String[] forceName = {"Solen","SlayBear","Sbear4", "Sbear5", "Smother",
				"Sbaby", "Spingwin","SpingwinBall", "Smorz", "SpingwinGrusn", "Stulen",
				"Stulen2","SwhiteTulen"};
		
		forceList = new ArrayList<Force>();
		for (int i = 0; i <13; i++) {
			force = new Force(forceName[i]);
			name = atlas.findRegion(forceName[i]);
			name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); //smoothing
			force.setTexture(name);
			// Outlines are drawn at 1/1.7 of their region size; animals use the same factor, so a
			// matching pair lines up.
			force.setWidth(force.getWidth() / 1.7f);
			force.setHeight(force.getHeight() / 1.7f);
			force.setOriginCenter();
			force.setRectangleBoundary();
			force.addAction(Actions.alpha(0.7f)); //nearer to transparent
			forceList.add(force);
			mainStage.addActor(force);
			
		   // Each outline is placed relative to the screen centre in multiples of its own width,
		   // so spacing follows the scaled art.
		   if(i==0) {force.setPosition((w / 2f) -force.getWidth() * 0.2f, 220);}
		   if(i==1) {force.setPosition((w /2f) +force.getWidth() * 1.3f , 290);}
		   if(i==2) {force.setPosition((w / 2f)-force.getWidth() * 2.7f , 250);}
		   if(i==3) {force.setPosition((w / 2f)-force.getWidth() * 3.4f , 180);}
		   if(i==4) {force.setPosition((w / 2f)-force.getWidth() * 1.5f , 200);}
		   if(i==5) {force.setPosition((w / 2f)-force.getWidth() * 1f , 185);}
		   if(i==6) {force.setPosition((w / 2f)-force.getWidth() * 2.7f , 200);}
		   if(i==7) {force.setPosition((w / 2f)+force.getWidth() * 2.6f , 280);}
		   if(i==8) {force.setPosition((w / 2f)+force.getWidth() * 1.5f, 200);}
		   if(i==9) {force.setPosition((w / 2f)+force.getWidth() * 3.7f, 370);}
		   if(i==10) {force.setPosition((w/ 2f)+force.getWidth() * 1.9f, 90);}
		   if(i==11) {force.setPosition(w / 2f-force.getWidth() * 3.8f, 90);}
		   if(i==12) {force.setPosition(w / 2f-force.getWidth() /1.5f, 90);}  

		}


		// Animal order is both the reveal order and the source of each animal's name lookup in the
		// atlas.
		animalNameAll =new String[] {"olen", "layBear","pingwin","bear4", "pingwinBall",
				"bear5", "morz","mother", "tulen","pingwinGrusn",
				"tulen2", "baby", "whiteTulen"};
									
		flaglist = new ArrayList<Animal>();
		animalList = new ArrayList<Animal>();
		// Uses the animalIndex field as the loop counter, so it holds animalNameAll.length after
		// show().
		for (  animalIndex = 0; animalIndex <animalNameAll.length; animalIndex++ ) {
			Animal animal = new Animal(animalNameAll[animalIndex]); 

			name2 = atlas.findRegion(animalNameAll[animalIndex]);
			name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); //smoothing
			animal.setTexture(name2);
			animal.setWidth(animal.getWidth() / 1.7f);
			animal.setHeight(animal.getHeight() / 1.7f);
			// Waiting animals start at 80% scale and grow to full size once dragged.
			animal.addAction(Actions.scaleTo(0.8f, 0.8f));
			animal.setOriginCenter();
			// Parks the animal off screen until its turn comes.
			animal.setPosition(-500, 500);
			animalList.add(animal);
// flaglist is empty throughout this loop, so this runs on every pass and shows the first animal in
// the top-left corner.
if (flaglist.size()==0) {
	animalList.get(0).setPosition(0,h-animalList.get(0).getHeight());
}
			

			animal.setRectangleBoundary();
			animal.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning false for placed animals means they get no drag or release events
					// from this listener.
					if (!animal.dragable) return false;
					// The local touch point is stored so the drag keeps the same grip point under
					// the finger.
					animal.offsetY = y;
					animal.offsetX = x;
					// Stage position minus the local offset gives where the actor stood at
					// touch-down, used for the fly-back on a wrong drop.
					animal.originalX = event.getStageX();
					animal.originalY = event.getStageY();

					// Keeps the animal inside the screen and above the 80-pixel bottom bar.
					if (animal.getX() < 0) animal.setX(0);
					if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
					if (animal.getY() < 80) animal.setY(80);
					if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());

					return true;
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					if (!animal.dragable) { return; }
					// x and y are local to the actor, so subtracting the grip offset moves the
					// actor by exactly how far the finger moved.
					animal.moveBy(x - animal.offsetX, y - animal.offsetY);
					animal.addAction(Actions.scaleTo(1f, 1f));
					animal.toFront();

					if (animal.getX() < 0) animal.setX(0);
					if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
					if (animal.getY() < 80) animal.setY(80);
					if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Reset on each release so a previous drop cannot cause a fly-back.
					overForce = false;
					for (Force force : forceList) {
						if (animal.overlaps(force , false)) {
							overForce = true;
							animal.toFront();
							animal.addAction(Actions.scaleTo(1f, 1f));
							// Only the first outline that both overlaps and has a matching index
							// places the animal; overlapping a wrong outline just sets overForce.
							if (animal.getAnimalIndex() == force.getForceIndex()   ) {
								// Aligns the two centres, because both origins were set to centre.
								// Example: outline at (100, 200) sized 200x100 has origin (100,
								// 50); an animal sized 100x60 has origin (50, 30), giving x2 =
								// 100+100-50 = 150 and y2 = 200+50-30 = 220.
								float x2 = force.getOriginX() - animal.getOriginX() + force.getX();
								float y2 = force.getOriginY() - animal.getOriginY() + force.getY();
								// Cleared first so the animal can no longer be picked up while it
								// slides into place.
								animal.dragable = false;
								animal.addAction(Actions.moveTo(x2, y2, 0.5f));
								force.addAnimal(animal);
								(flaglist).add(animal);
								
								// After n correct placements, the animal at index n is moved from
								// its parking spot to the top-left corner, so the animals appear
								// in list order; the thirteenth placement reveals nothing.
								if (flaglist.size()==1) {
									animalList.get(1).setPosition(0,h-animalList.get(1).getHeight());
								}
								if (flaglist.size()==2) {
									animalList.get(2).setPosition(0,h-animalList.get(2).getHeight());
								}
								if (flaglist.size()==3) {
									animalList.get(3).setPosition(0,h-animalList.get(3).getHeight());
								}
								if (flaglist.size()==4) {
									animalList.get(4).setPosition(0,h-animalList.get(4).getHeight());
								}
								if (flaglist.size()==5) {
									animalList.get(5).setPosition(0,h-animalList.get(5).getHeight());
								}
								if (flaglist.size()==6) {
									animalList.get(6).setPosition(0,h-animalList.get(6).getHeight());
								}
								if (flaglist.size()==7) {
									animalList.get(7).setPosition(0,h-animalList.get(7).getHeight());
								}
								if (flaglist.size()==8) {
									animalList.get(8).setPosition(0,h-animalList.get(8).getHeight());
								}
								if (flaglist.size()==9) {
									animalList.get(9).setPosition(0,h-animalList.get(9).getHeight());
								}
								if (flaglist.size()==10) {
									animalList.get(10).setPosition(0,h-animalList.get(10).getHeight());
								}
								if (flaglist.size()==11) {
									animalList.get(11).setPosition(0,h-animalList.get(11).getHeight());
								}
								if (flaglist.size()==12) {
									animalList.get(12).setPosition(0,h-animalList.get(12).getHeight());
								}
								// The libGDX setZIndex clamps to the last child, so these calls
								// each move an actor to the top in turn; the call order therefore
								// stacks each outline just below the animal named after it.
								forceList.get(0).setZIndex(50);
								animalList.get(0).setZIndex(55);
								
								forceList.get(1).setZIndex(80);
								animalList.get(1).setZIndex(85);
								
								forceList.get(2).setZIndex(90);
								animalList.get(3).setZIndex(95);
								
								forceList.get(3).setZIndex(100);
								animalList.get(5).setZIndex(105);
								
								forceList.get(4).setZIndex(110);
								animalList.get(7).setZIndex(115);
								
								forceList.get(5).setZIndex(120);
								animalList.get(11).setZIndex(125);
								
								forceList.get(6).setZIndex(130);
								animalList.get(2).setZIndex(135);
								
								forceList.get(7).setZIndex(140);
								animalList.get(4).setZIndex(145);
								
								forceList.get(8).setZIndex(150);
								animalList.get(6).setZIndex(155);
								
								forceList.get(9).setZIndex(160);
								animalList.get(9).setZIndex(165);
								
								forceList.get(10).setZIndex(170);
								animalList.get(8).setZIndex(175);
								
								forceList.get(11).setZIndex(180);
								animalList.get(10).setZIndex(185);
								
								forceList.get(12).setZIndex(200);
								animalList.get(12).setZIndex(205);
								
								
								
								// Reached only on the last correct placement, since flaglist gains
								// one entry per snap.
								if (flaglist.size() == animalNameAll.length) {
									//here actions after game ended
									ovazii.play();
								}
								// Returning skips the fly-back and clamping below for an animal
								// that has just been placed.
								return;
							}
						}
					}
					// A drop on a wrong outline sends the animal back to its touch-down spot at
					// waiting size; a drop on empty ground leaves it where it is.
					if (overForce) {
						animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
						animal.addAction(Actions.scaleTo(0.8f, 0.8f));
					}

					// Clamping happens after moveTo is queued, so it only corrects the current
					// position, not the fly-back target.
					if (animal.getX() < 0) animal.setX(0);
					if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
					if (animal.getY() < 80) animal.setY(80);
					if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());
				}
			});
			mainStage.addActor(animal);
		}

		// Each hotspot i has its own hand-tuned rectangle over a spot in the background.
		soundList = new ArrayList<GoodActor>();
		for (int i = 0; i < 13; i++) {
			song = new GoodActor();
			song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
			if (i==0) {song.setSize(170,110); song.setPosition(140,90);}
			if (i==1) {song.setSize(280,80); song.setPosition(460,90);}
			if (i==2) {song.setSize(180,90); song.setPosition(890,90);}
			if (i==3) {song.setSize(180,100); song.setPosition(80,200);}
			if (i==4) {song.setSize(90,180); song.setPosition(290,180);}
			if (i==5) {song.setSize(120,210); song.setPosition(440,180);}
			if (i==6) {song.setSize(120,90); song.setPosition(560,180);}
			if (i==7) {song.setSize(200,130); song.setPosition(920,180);}
			if (i==8) {song.setSize(170,190); song.setPosition(1100,290);}
			if (i==9) {song.setSize(200,110); song.setPosition(30,290);}
			if (i==10) {song.setSize(200,210); song.setPosition(600,260);}
			if (i==11) {song.setSize(140,130); song.setPosition(860,300);}
			if (i==12) {song.setSize(120,180); song.setPosition(1020,380);}
			// Fully transparent, but still touchable, so taps on that background area reach the
			// listener.
			song.addAction(Actions.alpha(0f));
			soundList.add(song);
			mainStage.addActor(song);
		}
		// Finds which hotspot was touched by identity against the list and plays the matching
		// sound at VOLUME.
		for (GoodActor sound : soundList) {
			sound.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (sound == soundList.get(0)) {orca.play(VOLUME);}
					if (sound == soundList.get(1)) {seal2.play(VOLUME);}
					if (sound == soundList.get(2)) {seal.play(VOLUME);}
					if (sound == soundList.get(3)) {bear4.play(VOLUME);}
					if (sound == soundList.get(4)) {pingwin.play(VOLUME);}
					if (sound == soundList.get(5)) {mother.play(VOLUME);}
					if (sound == soundList.get(6)) {baby.play(VOLUME);}
					if (sound == soundList.get(7)) {morz.play(VOLUME);}
					if (sound == soundList.get(8)) {pingwinBall.play(VOLUME);}
					if (sound == soundList.get(9)) {bear5.play(VOLUME);}
					if (sound == soundList.get(10)) {olen.play(VOLUME);}
					if (sound == soundList.get(11)) {bear5.play(VOLUME);}
					if (sound == soundList.get(12)) {pingwinGrusn.play(VOLUME);}
					
					return true;
				}
			});
		}
		
		// A second listener on each animal; both it and the drag listener receive touch-down, so a
		// sound plays on every pickup.
		for (Animal listedAnimal : animalList) {
			listedAnimal.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Picks the sound by the animal's name.
					if (listedAnimal.getAnimalName() == "olen") {olen.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "layBear") {layBear.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "pingwin") {pingwin.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "bear4") {bear4.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "pingwinBall") {pingwinBall.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "bear5") {bear5.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "morz") {morz.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "mother") {mother.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "whiteTulen") {seal2.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "pingwinGrusn") {pingwinGrusn.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "tulen2") {orca.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "baby") {baby.play(VOLUME);}
					if (listedAnimal.getAnimalName() == "tulen") {seal.play(VOLUME);}
					return true;
				}
			});
		}

		drop = game.getAssetManager().get("sounds/balloon1.ogg");
		// Untyped libGDX Array; only its size is read, in update().
		baloonlist = new Array();

		bottomBar = new GoodActor();
		bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
		// Full width and 80 high, the same band the drag clamps keep animals out of.
		bottomBar.setSize(w, 80);
		bottomBar.setPosition(0, 0);
		mainStage.addActor(bottomBar);

		game.adsController.showAds(true);

		//button Back
		backTexture = game.getAssetManager().get("menu/back1.png");
		backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); //smoothing
		back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
		back.setSize(80,80); //smaller
		back.setPosition(1110,630);
		back.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Leaves only when the button reports itself checked; ovazii is stopped so the
				// cheer does not carry into the menu.
				if (back.isChecked()) {

					ovazii.stop();
					game.setScreen(new BabyPuzzleMenu(game));


				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				click.play(VOLUME);
				// InputListener delivers touchUp only after touchDown returns true, so this return
				// is what lets touchUp run.
				return true;
			}
		});
		mainStage.addActor(back);

		//button Next
		nextTexture = game.getAssetManager().get("menu/nextround.png");
		nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); //smoothing
		next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
		next.setSize(80,80); //smaller
		next.setPosition(1190,630);
		next.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(next.isChecked()) {
					ovazii.stop();
					game.setScreen(new GameScreen14(game));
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
		// Matches the stage's virtual size; y points up because the first argument is false.
		camera.setToOrtho(false, h *  viewWidth / viewHeight, h);

		// With 0.95 seconds between spawns, 21 balloons take about 20 seconds after completion.
		spawnTimer = 0;
		spawnInterval = 0.95f;
	}
		/**
		 * Runs once per frame with the frame time: it handles the device back key and, after
		 * completion, spawns balloons and removes actors that leave the screen.
		 */
		@Override
		public void update(float dt) {

		if(Gdx.input.isKeyJustPressed(Keys.BACK)) {
			ovazii.stop();
			game.setScreen(new BabyPuzzleMenu(game));

		}

		camera.update();


		// Same completion test as in touchUp: every animal has been snapped into place.
		if (flaglist.size() == animalNameAll.length) {
		// Once 21 balloons exist, spawning and the off-screen sweep below both stop.
		if(baloonlist.size < 21) {
			spawnTimer += dt;
			if (spawnTimer > spawnInterval) {
				// Subtracting the interval keeps the overshoot; for example, 1.00 s accumulated
				// leaves 0.05 s toward the next spawn.
				spawnTimer -= spawnInterval;
				final Balloon balloon = new Balloon(game);
				balloon.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						balloon.remove();
						drop.play(VOLUME);
						return true;
					}
				});
				baloonlist.add(balloon);
				mainStage.addActor(balloon);
			}
			// Iterates a copy, because removing actors from the stage's own array during the loop
			// would skip entries; any actor past the right or top edge is removed, not only
			// balloons.
			for (Actor actor : new Array<>(mainStage.getActors())) {
				if (actor.getX() > w || actor.getY() > h) {
					actor.remove();
				}
			}

		}
} 			}

	@Override
	public void dispose() {
		// Releases the actors and empties the lists; the animals in flaglist are also in
		// animalList.
		background.destroy();
		back.remove();
		Iterator<Animal> iter = animalList.iterator();
		while (iter.hasNext()) {
			Animal animal = iter.next();
			animal.destroy();
			iter.remove();
		}
		Iterator<Force> forceIter = forceList.iterator();
		while (forceIter.hasNext()) {
			Force force = forceIter.next();
			force.destroy();
			forceIter.remove();
		}
		iter = flaglist.iterator();
		while (iter.hasNext()) {
			Animal animal = iter.next();
			animal.destroy();
			iter.remove();
		}
		
		// Only the atlas is unloaded here; the shared sounds and menu textures stay in the asset
		// manager.
		game.getAssetManager().unload("13slide/13atlas.atlas");
		baloonlist.clear();
		mainStage.dispose();
		
	}
}
