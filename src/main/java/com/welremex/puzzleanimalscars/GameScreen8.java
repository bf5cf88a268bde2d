/*
 * Runs a drag-and-drop puzzle screen in which 17 sea-creature pieces are dropped onto
 * semi-transparent outlines over a background scene. show loads the atlas and sounds through the
 * game's shared asset manager, then builds the outlines (Force), the pieces (Animal), invisible
 * tap zones that play sounds, a bottom bar, and back and next buttons. Pieces enter one at a time:
 * each correct drop locks the piece onto its outline, appends it to flaglist, and brings the next
 * piece to the left edge. Once flaglist holds all 17, the ovazii sound plays and update starts
 * spawning balloons that pop when tapped. show must run before update, because update reads the
 * camera, flaglist and balloon list that show creates.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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

public class GameScreen8 extends BaseScreen {

	/**
	 * Volume for piece, zone and button-click sounds; the completion sound and the balloon pop
	 * pass their own volumes.
	 */
	float VOLUME = 0.7f;
	private GoodActor background;
	private GoodActor bottomBar;
	private Force force;
	/**
	 * Set by a piece's touchUp when the released piece overlaps any outline; all pieces' listeners
	 * share it, and each release resets it first.
	 */
	boolean overForce;
	private final PuzzleBaby game;

	public GameScreen8(final PuzzleBaby game) {
		super(game);

		this.game = game;
		create();
	}

	private Texture backgroundTexture;
	private Texture backTexture;
	private Texture nextTexture;
	private Sound click;
	private Sound drop;
	private Sound whoosh;

	private ImageButton back;
	private ImageButton next;


	private Sound clouwn;
	private Sound crab;
	private Sound dolphin;
	private Sound hegehock;
	private Sound horse;
	private Sound kalmar;
	private Sound kasatka;
	private Sound kit;
	private Sound meduza;
	private Sound octopus;
	private Sound polosatka;
	private Sound shark;
	private Sound ship;
	private Sound turtle2;
	private Sound udilshik;
	private Sound whail;
	private Sound zuba;
	private Sound ovazii;

	/**
	 * Balloons spawned after completion. Entries are added but never removed here, so its size
	 * counts every balloon spawned, not only those still on screen.
	 */
	private Array baloonlist;

	/**
	 * Seconds of frame time gathered toward the next balloon; spawnInterval is the gap between
	 * balloons.
	 */
	private float spawnTimer;
	private float spawnInterval;

	/**
	 * Outlines in the same order as the ss names, so index i here and in animalList belong to the
	 * same creature.
	 */
	private ArrayList<Force> forceList;


	private ArrayList<GoodActor> soundList;
	private ArrayList<Animal> animalList;

	/**
	 * Pieces already locked onto their outlines, in placement order; its size chooses which piece
	 * appears next and signals completion.
	 */
	private ArrayList<Animal> flaglist;

	private OrthographicCamera camera;
	private TextureAtlas atlas;
	private TextureRegion name;
	private TextureRegion name2;

	private String[] animalNameAll;
	private GoodActor song;
	int currentAnimalIndex;

	@Override
	public void show() {
// load the assets

		game.getAssetManager().load("8slide/8atlas.atlas", TextureAtlas.class);
		// Queued here and loaded synchronously by finishLoading below, so the get calls that
		// follow can succeed.
		game.getAssetManager().load("background/backgr8.jpg",Texture.class);

		game.getAssetManager().load("sounds/clownfish.ogg",Sound.class);
		game.getAssetManager().load("sounds/dolphin.ogg",Sound.class);
		game.getAssetManager().load("sounds/hedgefish.ogg",Sound.class);
		game.getAssetManager().load("sounds/seahorse.ogg",Sound.class);
		game.getAssetManager().load("sounds/squit.ogg",Sound.class);
		game.getAssetManager().load("sounds/orca.ogg",Sound.class);
		game.getAssetManager().load("sounds/wailshark.ogg",Sound.class);
		game.getAssetManager().load("sounds/jellyfish.ogg",Sound.class);
		game.getAssetManager().load("sounds/octopus.ogg",Sound.class);
		game.getAssetManager().load("sounds/angelfish.ogg",Sound.class);
		game.getAssetManager().load("sounds/anglerfish.ogg",Sound.class);
		game.getAssetManager().load("sounds/shark.ogg",Sound.class);
		game.getAssetManager().load("sounds/ruff.ogg",Sound.class);
		game.getAssetManager().load("sounds/seaturtle.ogg",Sound.class);
		game.getAssetManager().load("sounds/whale.ogg",Sound.class);
		game.getAssetManager().load("sounds/pirania.ogg",Sound.class);
 // wait for all the assets
		game.getAssetManager().finishLoading();

		spawnTimer = 0;
		spawnInterval = 0.7f;

		// Stage height is h and width is h scaled by viewWidth/viewHeight, so the FitViewport
		// keeps that aspect ratio.
		mainStage = new Stage(new FitViewport(h*viewWidth / viewHeight, h));
		Gdx.input.setInputProcessor(mainStage);

		// Catching BACK keeps the system from handling the key, so update can send it to the menu
		// instead.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		// click, ovazii, crab, balloon1 and the menu textures are not queued in this method, so
		// they must already be loaded in the shared asset manager; AssetManager.get throws for an
		// asset that isn't loaded.
		click = game.getAssetManager().get("sounds/click.ogg");
		ovazii= game.getAssetManager().get("sounds/ovazii.ogg");
		clouwn= game.getAssetManager().get("sounds/clownfish.ogg");
		crab= game.getAssetManager().get("sounds/crab.ogg");
		dolphin= game.getAssetManager().get("sounds/dolphin.ogg");
		hegehock= game.getAssetManager().get("sounds/hedgefish.ogg");
		horse= game.getAssetManager().get("sounds/seahorse.ogg");
		kalmar= game.getAssetManager().get("sounds/squit.ogg");
		kasatka= game.getAssetManager().get("sounds/orca.ogg");
		kit= game.getAssetManager().get("sounds/wailshark.ogg");
		meduza= game.getAssetManager().get("sounds/jellyfish.ogg");
		octopus= game.getAssetManager().get("sounds/octopus.ogg");
		polosatka= game.getAssetManager().get("sounds/angelfish.ogg");
		shark= game.getAssetManager().get("sounds/shark.ogg");
		ship= game.getAssetManager().get("sounds/ruff.ogg");
		turtle2= game.getAssetManager().get("sounds/seaturtle.ogg");
		udilshik= game.getAssetManager().get("sounds/anglerfish.ogg");
		whail= game.getAssetManager().get("sounds/whale.ogg");
		zuba= game.getAssetManager().get("sounds/pirania.ogg");

		background = new GoodActor();
		backgroundTexture = game.getAssetManager().get("background/backgr8.jpg");
		backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		background.setTexture(backgroundTexture);
		// The background fills the width and starts above the 80-unit bottom bar, matching the
		// y=80 limit in the drag handlers.
		background.setSize(w, 640);
		background.setPosition(0,80);
		mainStage.addActor(background);
		atlas = game.getAssetManager().get("8slide/8atlas.atlas");
		// Outline region names, index-aligned with animalNameAll below.
		String[] ss = new String[]{"Sclown","Scrab","Sdolphin","Shegehock","Shorse","Skalmar","Skasatka","Skit",
				"Smeduza","Soctopus","Spolosatka","Sshark","Sship","Sturtle2","Sudilshik","Swhail","Szuba"};

		forceList = new ArrayList<>();

		for (int i = 0; i < 17; i++) {
			Force force = new Force(ss[i]);
			name=atlas.findRegion(ss[i]);
			name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			force.setTexture(name);
			// Shrinks by 1.2, e.g. a 240x180 region becomes 200x150; the positions below use this
			// scaled width.
			force.setSize(force.getWidth()/1.2f, force.getHeight()/1.2f);
			force.setOriginCenter();
			force.setRectangleBoundary();
			force.addAction(Actions.alpha(0.7f));
			forceList.add(force);
			mainStage.addActor(force);
			// Hand-placed positions per index; several are offsets from the screen centre in
			// multiples of the outline's own width, so they move if the region size changes.
			if (i == 0) force.setPosition(w/2+force.getWidth()*1.5f, 380);
			if (i == 1) force.setPosition(w/20, 230);
			if (i == 2) force.setPosition(w/2+force.getWidth()*1.4f, 90);
			if (i == 3) force.setPosition(w/2+force.getWidth()*2.4f,520);
			if (i == 4) force.setPosition(w/4.2f,490);
			if (i == 5) force.setPosition(w/2, 90);
			if (i == 6) force.setPosition(w/2.8f, 490);
			if (i == 7) force.setPosition(w/2-force.getWidth()*0.7f, 370);
			if (i == 8) force.setPosition(w/20, 100);
			if (i == 9) force.setPosition(w/2 + force.getWidth(), 170);
			if (i == 10) force.setPosition(w/2 + force.getWidth()/3, 480);
			if (i == 11) force.setPosition(w/2 + force.getWidth()*1.9f, 105);
			if (i == 12) force.setPosition(w/3.4f, 110);
			if (i == 13) force.setPosition(w/2 - force.getWidth(), 260);
			if (i == 14) force.setPosition(w/6.9f, 95);
			if (i == 15) force.setPosition(w/7, 280);
			if (i == 16) force.setPosition(w/2 + force.getWidth(), 310);

		}
		animalNameAll = new String[]{"clouwn","crab","dolphin","hegehock","horse","kalmar","kasatka","kit",
				"meduza","octopus","polosatka","shark","ship","turtle2","udilshik","whail","zuba"};
		flaglist = new ArrayList<>();
		animalList = new ArrayList<>();
		for (int i = 0; i < animalNameAll.length; i++) {
			currentAnimalIndex=i;
			Animal animal = new Animal(animalNameAll[currentAnimalIndex]);
			name2=atlas.findRegion(animalNameAll[currentAnimalIndex]);
			name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			animal.setTexture(name2);
			animal.setSize(animal.getWidth()/1.2f, animal.getHeight()/1.2f);
			animal.setOriginCenter();

			// Each piece starts parked off-screen at x=-500 and is moved in only when its turn
			// comes.
			animal.setPosition(-500, 560);
			animalList.add(animal);
			// flaglist is always empty while this loop runs, so this line runs on each pass and
			// only ever places piece 0, the first one to solve, at the left edge.
			if (flaglist.size() == 0) animalList.get(0).setPosition(w/20, h/1.5f);
			animal.setRectangleBoundary();

			animal.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Locked pieces refuse the drag here, but the sound listener added further
					// down still handles their touches.
					if (!animal.dragable) return false;
					// Saves the grab point inside the piece and in stage coordinates; a wrong drop
					// returns to stage point minus grab point, e.g. grabbed at (30,20) locally and
					// (400,300) on stage sends the piece back to (370,280).
					animal.offsetY = y;
					animal.offsetX = x;
					animal.originalX = event.getStageX();
					animal.originalY = event.getStageY();

					// Keeps the piece inside the screen and above the 80-unit bottom bar.
					if (animal.getX() < 0) animal.setX(0);
					if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
					if (animal.getY() < 80) animal.setY(80);
					if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());
					return true;
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					if (!animal.dragable) return;
					// x and y are local to the piece, so subtracting the grab offset moves it by
					// the finger's motion and keeps the grab point under the finger.
					animal.moveBy(x - animal.offsetX, y - animal.offsetY);
					// Raises the dragged piece above other actors, for drawing and for touch hits.
					animal.toFront();

					if (animal.getX() < 0) animal.setX(0);
					if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
					if (animal.getY() < 80) animal.setY(80);
					if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					overForce = false;
					// The first overlapping outline whose index matches the piece ends the handler
					// through return; non-matching overlaps only set overForce.
					for (Force force: forceList) {
						if (animal.overlaps(force, false)) {
							overForce = true;
							animal.toFront();
							if (animal.getAnimalIndex() == force.getForceIndex()) {
								// With both origins centred this lines up the centres: an outline
								// at x=300 of width 120 and a piece of width 100 give
								// 300+60-50=310, putting both centres at 360.
								float targetX = force.getOriginX() - animal.getOriginX() + force.getX();
								float targetY = force.getOriginY() - animal.getOriginY() + force.getY();
								// Locking the piece stops further drags through the check at the
								// top of touchDown and touchDragged.
								animal.dragable = false;
								animal.addAction(Actions.moveTo(targetX, targetY, 0.5f));
								force.addAnimal(animal);
								flaglist.add(animal);
								// After the k-th correct drop, piece k moves from its parking spot
								// to the left edge at a per-piece height, so pieces are solved
								// strictly in list order with only one unlocked piece on screen.
								if (flaglist.size() == 1) animalList.get(1).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 2) animalList.get(2).setPosition(w/20, h/1.9f);
								if (flaglist.size() == 3) animalList.get(3).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 4) animalList.get(4).setPosition(w/20, h/1.5f);
								if (flaglist.size() == 5) animalList.get(5).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 6) animalList.get(6).setPosition(w/20, h/1.5f);
								if (flaglist.size() == 7) animalList.get(7).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 8) animalList.get(8).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 9) animalList.get(9).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 10) animalList.get(10).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 11) animalList.get(11).setPosition(w/20, h/2f);
								if (flaglist.size() == 12) animalList.get(12).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 13) animalList.get(13).setPosition(w/20, h/1.3f);
								if (flaglist.size() == 14) animalList.get(14).setPosition(w/20, h/1.4f);
								if (flaglist.size() == 15) animalList.get(15).setPosition(w/20, h/1.4f);
								if (flaglist.size() == 16) animalList.get(16).setPosition(w/20, h/1.4f);
								// The size reaches 17 only on the last correct drop; the same
								// condition starts the balloons in update.
								if (flaglist.size() == animalNameAll.length) ovazii.play(1f);
								return;
							}
						}
					}

					// A drop on a wrong outline animates back to the touch-down position; a drop
					// on bare background leaves the piece where it was released.
					if (overForce) {
						animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
					}

					// These limits act on the position at release, not on the destination of a
					// return move started above.
					if (animal.getX() < 0) animal.setX(0);
					if (animal.getX() + animal.getWidth() > w) animal.setX(w - animal.getWidth());
					if (animal.getY() < 80) animal.setY(80);
					if (animal.getY() + animal.getHeight() > h) animal.setY(h - animal.getHeight());
				}
			});
			mainStage.addActor(animal);
		}
		soundList = new ArrayList<>();
		// Invisible tap zones with hand-placed sizes and positions in stage units over features of
		// the background picture.
		for (int i = 0; i < 17; i++) {
			song = new GoodActor();
			song.setTexture((Texture)(game.getAssetManager().get("menu/sou.png")));
			if (i == 0) {
				song.setSize(100,100);
				song.setPosition(50,110);
			}
			if (i == 1) {
				song.setSize(100,120);
				song.setPosition(220,100);
			}
			if (i == 2) {
				song.setSize(200,100);
				song.setPosition(390,120);
			}
			if (i == 3) {
				song.setSize(120,100);
				song.setPosition(660,100);
			}
			if (i == 4) {
				song.setSize(140,270);
				song.setPosition(900,90);
			}
			if (i == 5) {
				song.setSize(160,300);
				song.setPosition(1060,105);
			}
			if (i == 6) {
				song.setSize(100,100);
				song.setPosition(60,230);
			}
			if (i == 7) {
				song.setSize(200,130);
				song.setPosition(190,290);
			}
			if (i == 8) {
				song.setSize(180,140);
				song.setPosition(440,240);
			}
			if (i == 9) {
				song.setSize(120,100);
				song.setPosition(740,190);
			}
			if (i == 10) {
				song.setSize(100,100);
				song.setPosition(750,330);
			}
			if (i == 11) {
				song.setSize(350,100);
				song.setPosition(410, 380);
			}
			if (i == 12) {
				song.setSize(160,100);
				song.setPosition(900,400);
			}
			if (i == 13) {
				song.setSize(100,150);
				song.setPosition(320, 480);
			}
			if (i == 14) {
				song.setSize(200,150);
				song.setPosition(440,490);
			}
			if (i == 15) {
				song.setSize(100,100);
				song.setPosition(700,500);
			}
			if (i == 16) {
				song.setSize(100,100);
				song.setPosition(950,520);
			}
			// Alpha 0 hides a zone but it still receives touches; added after the pieces, zones
			// are tested for hits first where they overlap a piece that hasn't been raised by
			// toFront.
			song.addAction(Actions.alpha(0));
			soundList.add(song);
			mainStage.addActor(song);

		}

		// invisible touch zones on the background that play a sound
		for (GoodActor soun: soundList) {
			soun.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Zone order differs from animalNameAll order: zone 0 plays meduza, zone 16
					// plays hegehock.
					if (soun == soundList.get(0)) meduza.play(VOLUME);
					if (soun == soundList.get(1)) udilshik.play(VOLUME);
					if (soun == soundList.get(2)) ship.play(VOLUME);
					if (soun == soundList.get(3)) kalmar.play(VOLUME);
					if (soun == soundList.get(4)) dolphin.play(VOLUME);
					if (soun == soundList.get(5)) shark.play(VOLUME);
					if (soun == soundList.get(6)) crab.play(VOLUME);
					if (soun == soundList.get(7)) whail.play(VOLUME);
					if (soun == soundList.get(8)) turtle2.play(VOLUME);
					if (soun == soundList.get(9)) octopus.play(VOLUME);

					if (soun == soundList.get(10)) zuba.play(VOLUME);
					if (soun == soundList.get(11)) kit.play(VOLUME);
					if (soun == soundList.get(12)) clouwn.play(VOLUME);
					if (soun == soundList.get(13)) horse.play(VOLUME);
					if (soun == soundList.get(14)) kasatka.play(VOLUME);
					if (soun == soundList.get(15)) polosatka.play(VOLUME);

					if (soun == soundList.get(16)) hegehock.play(VOLUME);
					return true;
				}
			});
		}

		// listener
		for (Animal animal: animalList) {
			// Second listener on each piece: plays its creature's sound on every touch, locked or
			// not, independent of the drag listener above.
			animal.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					if (animal.getAnimalName() == "clouwn") clouwn.play(VOLUME);
					if (animal.getAnimalName() == "crab") crab.play(VOLUME);
					if (animal.getAnimalName() == "dolphin") dolphin.play(VOLUME);

					if (animal.getAnimalName() == "hegehock") hegehock.play(VOLUME);
					if (animal.getAnimalName() == "horse") horse.play(VOLUME);
					if (animal.getAnimalName() == "kalmar") kalmar.play(VOLUME);

					if (animal.getAnimalName() == "kasatka") kasatka.play(VOLUME);
					if (animal.getAnimalName() == "kit") kit.play(VOLUME);
					if (animal.getAnimalName() == "meduza") meduza.play(VOLUME);
					if (animal.getAnimalName() == "octopus") octopus.play(VOLUME);
					if (animal.getAnimalName() == "polosatka") polosatka.play(VOLUME);

					if (animal.getAnimalName() == "shark") shark.play(VOLUME);
					if (animal.getAnimalName() == "ship") ship.play(VOLUME);
					if (animal.getAnimalName() == "turtle2") turtle2.play(VOLUME);
					if (animal.getAnimalName() == "udilshik") udilshik.play(VOLUME);
					if (animal.getAnimalName() == "whail") whail.play(VOLUME);
					if (animal.getAnimalName() == "zuba") zuba.play(VOLUME);


					return true;
				}
			});
		}


drop = game.getAssetManager().get("sounds/balloon1.ogg");
 baloonlist = new Array<>();

		bottomBar = new GoodActor();
		// Fills the 80-unit strip below the background.
		bottomBar.setTexture((Texture)(game.getAssetManager().get("menu/comm.jpg")));
		bottomBar.setSize(w,80);
		bottomBar.setPosition(0,0);
		mainStage.addActor(bottomBar);


		game.adsController.showAds(true);

backTexture= game.getAssetManager().get("menu/back1.png");
		backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
		back.setSize(80,80);
		back.setPosition(1110,630);

		back.addListener(new InputListener(){
			@Override
			public void touchUp (InputEvent event, float x, float y, int point, int button){
				// The ImageButton's own click listener, added in its constructor, toggles checked
				// before this one runs, so this is true only when the touch is released over the
				// button; ovazii is stopped so it doesn't carry over into the menu.
				if (back.isChecked()) {
					ovazii.stop();
					game.setScreen(new BabyPuzzleMenu(game));
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				click.play(VOLUME);
				return true;
			}
		});
		mainStage.addActor(back);


		nextTexture= game.getAssetManager().get("menu/nextround.png");
		nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
		next.setSize(80,80);
		next.setPosition(1190,630);

		next.addListener(new InputListener(){
			@Override
			public void touchUp (InputEvent event, float x, float y, int point, int button){
				// Same release rule as the back button, but moves on to GameScreen23.
				if (next.isChecked()) {
					ovazii.stop();
					game.setScreen(new GameScreen23(game));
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
		// Sized w by h and updated each frame in update, but not passed to the stage, which uses
		// its own viewport.
		camera.setToOrtho(false, w, h);
	}

	@Override
	public void update(float delta) {
		// The hardware back key leaves for the menu just like the back button.
		if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)){
			ovazii.stop();
			game.setScreen(new BabyPuzzleMenu(game));
		}
		camera.update();

		// Balloons spawn only once every piece is locked, and stop after 21 because baloonlist
		// never shrinks.
		if (flaglist.size() == animalNameAll.length && baloonlist.size < 21) {
			spawnTimer += delta;
			if (spawnTimer > spawnInterval) {
				// Subtracting keeps the leftover time: with 0.5 s frames, the second frame reaches
				// 1.0, spawns, and leaves 0.3 toward the next balloon.
				spawnTimer -= spawnInterval;
				final Balloon b = new Balloon(game);
				b.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// Tapping pops a balloon: it leaves the stage but stays in baloonlist, so
						// it still counts toward the 21.
						b.remove();
						drop.play(0.8f);
						return true;
					}
				});
				baloonlist.add(b);
				mainStage.addActor(b);
			}

			// Iterates a copy so remove() doesn't change the array being looped over; every actor,
			// not only balloons, is removed once past the right or top edge.
			for (Actor actor : new Array<>(mainStage.getActors())) {
				if (actor.getX() > w || actor.getY() > h) {
					actor.remove();
				}
			}
		}
	}
	@Override
	public void dispose() {
		background.destroy();
		back.remove();

		for(Animal animal:animalList) {
			animal.destroy();
		}
		animalList.clear();
		for(Force force:forceList){
			force.destroy();
		}
		forceList.clear();
		for(Animal animal:flaglist){
			animal.destroy();
		}
		flaglist.clear();
		// Only the atlas and the sounds queued in show are unloaded; the other assets fetched in
		// show, such as click and crab, stay loaded.
		game.getAssetManager().unload("8slide/8atlas.atlas");
		baloonlist.clear();
		// Disposing the stage after destroying its actors releases the stage's own batch.
		mainStage.dispose();
		game.getAssetManager().unload("sounds/clownfish.ogg");
		game.getAssetManager().unload("sounds/dolphin.ogg");
		game.getAssetManager().unload("sounds/hedgefish.ogg");
		game.getAssetManager().unload("sounds/seahorse.ogg");
		game.getAssetManager().unload("sounds/squit.ogg");
		game.getAssetManager().unload("sounds/orca.ogg");
		game.getAssetManager().unload("sounds/wailshark.ogg");
		game.getAssetManager().unload("sounds/jellyfish.ogg");
		game.getAssetManager().unload("sounds/octopus.ogg");
		game.getAssetManager().unload("sounds/angelfish.ogg");
		game.getAssetManager().unload("sounds/shark.ogg");
		game.getAssetManager().unload("sounds/ruff.ogg");
		game.getAssetManager().unload("sounds/seaturtle.ogg");
		game.getAssetManager().unload("sounds/anglerfish.ogg");
		game.getAssetManager().unload("sounds/whale.ogg");
		game.getAssetManager().unload("sounds/pirania.ogg");
	}
}
