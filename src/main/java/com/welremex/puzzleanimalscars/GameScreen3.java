/*
 * Builds a drag-and-drop farm puzzle: show() loads the atlas and background, then places 14
 * translucent silhouettes, 14 invisible tap areas that play animal sounds, and 14 draggable
 * animals revealed one at a time at the top-left. Dropping an animal on a silhouette whose index
 * matches snaps it into place, locks it, records it in flaglist and reveals the next animal. An
 * animal dropped on silhouettes that don't match glides back. flaglist is the shared progress
 * state: when its size reaches the number of animal names, a completion sound plays and update()
 * starts spawning tappable balloons. The back and next buttons and the hardware back key stop that
 * sound and switch screens; dispose() destroys the actors, unloads the atlas and disposes the
 * stage.
 */
package com.welremex.puzzleanimalscars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

/**
 * Every actor, list and sound below is created in show(), so update() and dispose() assume show()
 * has already run.
 */
public class GameScreen3 extends BaseScreen{
	private ImageButton back,next;
	private final PuzzleBaby game;
	private Texture backgroundTexture,backTexture,nextTexture;
	private GoodActor background,song,bottomBar;


	/**
	 * Sound handles taken from the asset manager in show(); goose and bgoose come from the same
	 * file, as do cat and cat2, so each pair refers to one loaded asset.
	 */
	private Sound dog,drop,ovazii,click,house,hare,cow,cat2,sheep,rooster,duck,cat,goat,goose,bgoose,chicken,pig,bull;



	private TextureAtlas atlas;
	private TextureRegion name,name2;
	private ArrayList<Animal> animalList;
	/**
	 * Animals already snapped onto their silhouette, in placement order; its size picks which
	 * animal is revealed next and when the round counts as finished.
	 */
	private ArrayList<Animal> flaglist;
	/**
	 * Tapping removes a balloon from the stage but not from this list, so its size is the number
	 * of balloons created so far.
	 */
	private Array baloonlist;
	private Force force;
	private ArrayList<Force> forceList;
	private ArrayList<GoodActor> soundList;

	private OrthographicCamera camera;

	/**
	 * animalIndex serves as the loop counter while building animals; the listeners capture each
	 * animal itself, not this index.
	 */
	int animalIndex; private String[] animalNameAll;


	/**
	 * Playback volume shared by every sound on this screen.
	 */
	float VOLUME = 0.7f;
	/**
	 * Seconds accumulated toward the next balloon, compared against spawnInterval in update().
	 */
	private float spawnTimer;
	private float spawnInterval;

	/**
	 * Set in touchUp when the dropped animal overlaps any silhouette; decides whether a
	 * non-matching drop is sent back.
	 */
	boolean overForce;

	public GameScreen3(PuzzleBaby game){
		super(game);
		this.game = game;
		// Runs the inherited create() at construction; the stage and actors are built later, in
		// show().
		create();
	}


	public void show(){

		// Only the atlas and background are queued here; finishLoading blocks until they are
		// ready, and the later get() calls for sounds and menu images need those assets already
		// loaded, since AssetManager.get throws otherwise.
		game.getAssetManager().load("3slide/3atlas.atlas", TextureAtlas.class);
		game.getAssetManager().load("background/backgr3.jpg", Texture.class);

		game.getAssetManager().finishLoading();
		// The viewport keeps the world height at h and sets the width from the
		// viewWidth/viewHeight ratio; making the stage the input processor lets its actors receive
		// touches.
		mainStage = new Stage(new FitViewport(h * viewWidth/ viewHeight, h));
		Gdx.input.setInputProcessor(mainStage);
		// Catching BACK keeps the system from acting on it, so update() can route it to the menu.
		Gdx.input.setCatchKey(Keys.BACK, true);

		click = game.getAssetManager().get("sounds/click.ogg");
		ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
		dog = game.getAssetManager().get("sounds/dog.ogg");

		house = game.getAssetManager().get("sounds/horse.ogg");
		sheep = game.getAssetManager().get("sounds/sheep.ogg");
		bgoose = game.getAssetManager().get("sounds/goose.ogg");
		goat = game.getAssetManager().get("sounds/goat.ogg");
		pig = game.getAssetManager().get("sounds/pig.ogg");
		chicken = game.getAssetManager().get("sounds/chicken.ogg");
		goose = game.getAssetManager().get("sounds/goose.ogg");
		rooster = game.getAssetManager().get("sounds/rooster.ogg");
		hare = game.getAssetManager().get("sounds/rabbit.ogg");
		duck = game.getAssetManager().get("sounds/duck.ogg");
		cat =game.getAssetManager().get("sounds/cat.ogg");
		cow = game.getAssetManager().get("sounds/cow.ogg");
		bull = game.getAssetManager().get("sounds/bull.ogg");
		cat2 =game.getAssetManager().get("sounds/cat.ogg");


		background = new GoodActor();
		backgroundTexture = game.getAssetManager().get("background/backgr3.jpg");
		backgroundTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		background.setTexture(backgroundTexture);
		background.setSize(w, h);
		// Raised by 80 so the background starts above the bottom bar added later.
		background.setPosition(0, 80);
		mainStage.addActor(background);

		atlas = game.getAssetManager().get("3slide/3atlas.atlas");


		String[] forcename = {"Shouse","Scow","Sbull","Ssheep","Sbgoose","Sgoat","Spig","Schicken","Sgoose","Srooster",
				"Share","Sduck","Scat","Scat2"};
		forceList = new ArrayList<Force>();
		// Builds the silhouettes in forcename order; list position fixes each one's placement
		// below and its slot in the z-index table in touchUp.
		for (int i = 0; i < 14; i++) {
			force = new Force(forcename[i]);
			name = atlas.findRegion(forcename[i]);
			force.setTexture(name);
			name.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);

			 // Shrinking happens before positioning because the formulas below use the reduced
			 // width, e.g. a 260-wide region becomes 200 and index 1 lands at x = w/2 - 240.
			 force.setWidth(force.getWidth()/1.3f);
			 force.setHeight(force.getHeight()/1.3f);

			// A centred origin is needed by the snap calculation in touchUp, which lines up the
			// two origins.
			force.setOriginCenter();
			force.setRectangleBoundary();

			force.addAction(Actions.alpha(0.7f));

			forceList.add(force);
			mainStage.addActor(force);

			if (i==0) {force.setPosition(w/3+force.getWidth()/2.8f,160);}
			if (i==1) {force.setPosition(w/2-force.getWidth()*1.2f,130);}
			if (i==2) {force.setPosition(w/2+force.getWidth()/5.5f,130);}
			if (i==3) {force.setPosition(w/2-force.getWidth()*2.2f,130);}
			if (i==4) {force.setPosition(w/2,530);}
			if (i==5) {force.setPosition(w/2-force.getWidth()/1.4f,110);}
			if (i==6) {force.setPosition(w/2+force.getWidth()*0.5f,155);}
			if (i==7) {force.setPosition(w/2-force.getWidth()*2.7f,90);}
			if (i==8) {force.setPosition(w/2+force.getWidth()*2f,440);}
			if (i==9){force.setPosition(w/2+force.getWidth()*1.1f,90);}
			if (i==10) {force.setPosition(w/2-force.getWidth()*3.7f,90);}
			if (i==11) {force.setPosition(w/2-force.getWidth()*0.01f,90);}
			if (i==12) {force.setPosition(w/2-force.getWidth()/0.7f,90);}
			if (i==13) {force.setPosition(w/2+force.getWidth()*2.4f,90);}

		}

		// invisible touch areas that play the matching animal sound
		 soundList = new ArrayList<GoodActor>();
		// Each area is paired by list index with one sound in the listener loop further down;
		// positions are fixed screen coordinates, not derived from the silhouettes.
		for (int i = 0; i < 14; i++) {
			song = new GoodActor();
			song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));

			if (i==0) {song.setSize(90,200);song.setPosition(580,360);}
			if (i==1) {song.setSize(200,110);song.setPosition(360,350);}
			if (i==2) {song.setSize(380,150);song.setPosition(750,330);}
			if (i==3) {song.setSize(170,110);song.setPosition(260,260);}
			if (i==4) {song.setSize(190,140);song.setPosition(660,540);}
			if (i==5) {song.setSize(240,110);song.setPosition(460,250);}
			if (i==6) {song.setSize(240,90);song.setPosition(780,230);}
			if (i==7) {song.setSize(120,160);song.setPosition(310,90);}
			if (i==8) {song.setSize(120,120);song.setPosition(880,480);}
			if (i==9) {song.setSize(140,140);song.setPosition(820,90);}
			if (i==10) {song.setSize(110,180);song.setPosition(150,90);}
			if (i==11) {song.setSize(110,160);song.setPosition(650,90);}
			if (i==12) {song.setSize(120,150);song.setPosition(450,90);}
			if (i==13) {song.setSize(190,140);song.setPosition(980,90);}

			// Alpha 0 only hides the texture; scene2d hit detection ignores colour, so the area
			// still receives touches.
			song.addAction(Actions.alpha(0));

			soundList.add(song);
			mainStage.addActor(song);

		}

		animalNameAll = new String[]{"house","cow","bull","sheep","bgoose","goat","pig","chicken","goose","rooster",
				"hare","duck","cat","cat2"};

		flaglist = new ArrayList<Animal>();
		animalList = new ArrayList<Animal>();
		// Animals are created in animalNameAll order, which is also the reveal order: the n-th
		// placement reveals animalList.get(n).
		for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {

			final Animal animal = new Animal(animalNameAll[animalIndex]);
			name2 = atlas.findRegion(animalNameAll[animalIndex]);

			name2.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
			animal.setTexture(name2);
			animal.setSize(animal.getWidth()/1.3f, animal.getHeight()/1.3f);
			animal.setOriginCenter();

			// Each animal starts parked off screen at x = -500 until its turn comes.
			animal.setPosition(-500,560);
			animalList.add(animal);

			// flaglist is empty throughout this loop, so each pass re-places the first animal at
			// the top-left, 10 px in, with its top edge 60 px above h.
			if (flaglist.size() ==0) {
				animalList.get(0).setPosition(10,h-animalList.get(0).getHeight()+60);}

			// The first three animals start at half scale.
			if (animalIndex == 0 || animalIndex == 1 || animalIndex == 2) {
				animal.addAction(Actions.scaleTo(0.5f,0.5f));}

			animal.setRectangleBoundary();
			animal.addListener(new InputListener(){
				public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
					// Returning false for a placed animal means this listener gets no drag or
					// touchUp for that touch, which is what locks it; the separate sound listener
					// still fires.
					if(!animal.dragable) return false;
					// offsetX/Y is the grab point inside the actor and originalX/Y the touch in
					// stage coordinates, so originalX - offsetX gives the actor's left edge before
					// the drag, used to send it back.
					animal.offsetX = x;
					animal.offsetY = y;
					animal.originalX = event.getStageX();
					animal.originalY = event.getStageY();

					// Clamps keep the animal inside the stage width and between the 80-px bottom
					// bar and the top edge h.
					if(animal.getX() < 0){animal.setX(0);}
					if(animal.getX() + animal.getWidth() > w){animal.setX(w - animal.getWidth());}
					if(animal.getY() < 80){animal.setY(80);}
					if(animal.getY() + animal.getHeight() > h){animal.setY(h - animal.getHeight());}

					return true;
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					if (!animal.dragable) return;
					// Moving by the distance from the grab point keeps the same spot of the animal
					// under the finger.
					animal.moveBy(x - animal.offsetX, y - animal.offsetY);

					// Dragging restores full size for animals that started at half scale and
					// raises the dragged one above the others.
					animal.addAction(Actions.scaleTo(1f,1f));
					animal.toFront();

					if(animal.getX() < 0){animal.setX(0);}
					if(animal.getX() + animal.getWidth() > w){animal.setX(w - animal.getWidth());}
					if(animal.getY() < 80){animal.setY(80);}
					if(animal.getY() + animal.getHeight() > h){animal.setY(h - animal.getHeight());}

				}
				public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
					// Reset on each drop; the loop ends early only on the first overlapping
					// silhouette whose index matches.
					overForce = false;
					for (Force force : forceList) {
						if(animal.overlaps(force, false)){
							overForce = true;
							animal.toFront();
							animal.addAction(Actions.scaleTo(1f,1f));
							// On a mismatch the loop goes on checking later silhouettes, so a
							// match anywhere among the overlapped ones still wins.
							if (animal.getAnimalIndex() == force.getForceIndex()){
								// snap the animal onto its matching silhouette
								float x2 = force.getOriginX() - animal.getOriginX() + force.getX();
								float y2 = force.getOriginY() - animal.getOriginY() + force.getY();
								// Clearing dragable makes later touchDown calls refuse the drag.
								animal.dragable = false;
								animal.addAction(Actions.moveTo(x2, y2,0.5f));
								force.addAnimal(animal);

								flaglist.add(animal);

								// After n placements animalList.get(n) moves to the top-left;
								// animals 0 to 2 keep the extra 60 px, later ones sit with their
								// top at h. After the fourteenth placement nothing is revealed.
								if(flaglist.size() == 1)
									{animalList.get(1).setPosition(10,h-animalList.get(1).getHeight()+60);}
								if(flaglist.size() == 2)
									{animalList.get(2).setPosition(10,h-animalList.get(2).getHeight()+60);}
								if(flaglist.size() == 3)
									{animalList.get(3).setPosition(10,h-animalList.get(3).getHeight());}
								if(flaglist.size() == 4)
									{animalList.get(4).setPosition(10,h-animalList.get(4).getHeight());}
								if(flaglist.size() == 5)
									{animalList.get(5).setPosition(10,h-animalList.get(5).getHeight());}
								if(flaglist.size() == 6)
									{animalList.get(6).setPosition(10,h-animalList.get(6).getHeight());}
								if(flaglist.size() == 7)
									{animalList.get(7).setPosition(10,h-animalList.get(7).getHeight());}
								if(flaglist.size() == 8)
									{animalList.get(8).setPosition(10,h-animalList.get(8).getHeight());}
								if(flaglist.size() == 9)
									{animalList.get(9).setPosition(10,h-animalList.get(9).getHeight());}
								if(flaglist.size() == 10)
									{animalList.get(10).setPosition(10,h-animalList.get(10).getHeight());}
								if(flaglist.size() == 11)
									{animalList.get(11).setPosition(10,h-animalList.get(11).getHeight());}
								if(flaglist.size() == 12)
									{animalList.get(12).setPosition(10,h-animalList.get(12).getHeight());}
								if(flaglist.size() == 13)
									{animalList.get(13).setPosition(10,h-animalList.get(13).getHeight());}

								// Layering is reapplied after each placement, with each silhouette
								// just below its animal; setZIndex puts an actor last when the
								// value exceeds the child count, and the calls run in sequence, so
								// later calls set the final stacking.
								forceList.get(0).setZIndex(50);animalList.get(0).setZIndex(55);
								forceList.get(1).setZIndex(80);animalList.get(1).setZIndex(85);
								forceList.get(2).setZIndex(90);animalList.get(2).setZIndex(95);
								forceList.get(3).setZIndex(100);animalList.get(3).setZIndex(105);
								forceList.get(4).setZIndex(150);animalList.get(4).setZIndex(155);
								forceList.get(5).setZIndex(150);animalList.get(5).setZIndex(155);
								forceList.get(6).setZIndex(130);animalList.get(6).setZIndex(135);
								forceList.get(7).setZIndex(180);animalList.get(7).setZIndex(185);
								forceList.get(8).setZIndex(200);animalList.get(8).setZIndex(205);
								forceList.get(9).setZIndex(200);animalList.get(9).setZIndex(205);
								forceList.get(10).setZIndex(200);animalList.get(10).setZIndex(205);
								forceList.get(11).setZIndex(180);animalList.get(11).setZIndex(185);
								forceList.get(12).setZIndex(50);animalList.get(12).setZIndex(55);
								forceList.get(13).setZIndex(60);animalList.get(13).setZIndex(65);

								// Sound areas are pushed to the top of the stage so taps over
								// their regions reach them.
								soundList.get(0).setZIndex(900);
								soundList.get(1).setZIndex(900);
								soundList.get(2).setZIndex(900);
								soundList.get(3).setZIndex(900);
								soundList.get(4).setZIndex(900);
								soundList.get(5).setZIndex(900);
								soundList.get(6).setZIndex(900);
								soundList.get(7).setZIndex(900);
								soundList.get(8).setZIndex(900);
								soundList.get(9).setZIndex(900);
								soundList.get(10).setZIndex(900);
								soundList.get(11).setZIndex(900);
								soundList.get(12).setZIndex(900);
								soundList.get(13).setZIndex(900);

								// When every animal is placed the finale sound plays; the same
								// size test starts balloons in update().
								if(flaglist.size() == animalNameAll.length){ovazii.play(VOLUME);}

								// Returning skips the send-back branch and the clamp below.
								return;
							}
						}
					}
					// Reached only when the animal overlapped at least one silhouette and none
					// matched: it glides back to where the drag began at half size, while animals
					// 3 to 13 are set to full scale.
					if (overForce) {

						animal.addAction(Actions.moveTo(animal.originalX-animal.offsetX,
								animal.originalY-animal.offsetY,0.5f));
						animal.addAction(Actions.scaleTo(0.5f,0.5f));
						animalList.get(3).addAction(Actions.scaleTo(1f,1f));
						animalList.get(4).addAction(Actions.scaleTo(1f,1f));
						animalList.get(5).addAction(Actions.scaleTo(1f,1f));
						animalList.get(6).addAction(Actions.scaleTo(1f,1f));
						animalList.get(7).addAction(Actions.scaleTo(1f,1f));
						animalList.get(8).addAction(Actions.scaleTo(1f,1f));
						animalList.get(9).addAction(Actions.scaleTo(1f,1f));
						animalList.get(10).addAction(Actions.scaleTo(1f,1f));
						animalList.get(11).addAction(Actions.scaleTo(1f,1f));
						animalList.get(12).addAction(Actions.scaleTo(1f,1f));
						animalList.get(13).addAction(Actions.scaleTo(1f,1f));

					}

					// A drop that overlapped no silhouette leaves the animal where it was
					// released, kept inside the play area; this clamp acts on the current
					// position, before any queued move runs.
					if(animal.getX() < 0){animal.setX(0);}
					if(animal.getX() + animal.getWidth() > w){animal.setX(w - animal.getWidth());}
					if(animal.getY() < 80){animal.setY(80);}
					if(animal.getY() + animal.getHeight() > h){animal.setY(h - animal.getHeight());}
				}
			});

			mainStage.addActor(animal);
		}
		// Each area finds its sound by identity against soundList entries, so index i here must
		// match index i in the sizing table above.
		for (final GoodActor soundButton : soundList) {
			soundButton.addListener(new InputListener(){
				public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {

					if(soundButton==soundList.get(0)){house.play(VOLUME);}
					if(soundButton==soundList.get(1)){cow.play(VOLUME);}
					if(soundButton==soundList.get(2)){bull.play(VOLUME);}
					if(soundButton==soundList.get(3)){sheep.play(VOLUME);}
					if(soundButton==soundList.get(4)){bgoose.play(VOLUME);}
					if(soundButton==soundList.get(5)){goat.play(VOLUME);}
					if(soundButton==soundList.get(6)){pig.play(VOLUME);}
					if(soundButton==soundList.get(7)){chicken.play(VOLUME);}
					if(soundButton==soundList.get(8)){goose.play(VOLUME);}
					if(soundButton==soundList.get(9)){rooster.play(VOLUME);}
					if(soundButton==soundList.get(10)){hare.play(VOLUME);}
					if(soundButton==soundList.get(11)){duck.play(VOLUME);}
					if(soundButton==soundList.get(12)){cat.play(VOLUME);}
					if(soundButton==soundList.get(13)){cat2.play(VOLUME);}
					return true;
				}

			});
		}

		// Tapping any animal, placed or not, plays its sound; this listener sits beside the drag
		// listener and fires on every touchDown.
		for (final Animal animalInList : animalList) {
			animalInList.addListener(new InputListener(){
				public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {

					if(animalInList.getAnimalName()=="house"){house.play(VOLUME);}
					if(animalInList.getAnimalName()=="cow"){cow.play(VOLUME);}
					if(animalInList.getAnimalName()=="bull"){bull.play(VOLUME);}
					if(animalInList.getAnimalName()=="sheep"){sheep.play(VOLUME);}
					if(animalInList.getAnimalName()=="bgoose"){bgoose.play(VOLUME);}
					if(animalInList.getAnimalName()=="goat"){goat.play(VOLUME);}
					if(animalInList.getAnimalName()=="pig"){pig.play(VOLUME);}
					if(animalInList.getAnimalName()=="chicken"){chicken.play(VOLUME);}
					if(animalInList.getAnimalName()=="goose"){goose.play(VOLUME);}
					if(animalInList.getAnimalName()=="rooster"){rooster.play(VOLUME);}
					if(animalInList.getAnimalName()=="hare"){hare.play(VOLUME);}
					if(animalInList.getAnimalName()=="duck"){duck.play(VOLUME);}
					if(animalInList.getAnimalName()=="cat"){cat.play(VOLUME);}
					if(animalInList.getAnimalName()=="cat2"){cat2.play(VOLUME);}

					return true;
				}

			});
		}

		drop = game.getAssetManager().get("sounds/balloon1.ogg");


		// update() reads this list's size to cap balloon spawning.
		baloonlist = new Array<Balloon>();

		bottomBar = new GoodActor();
		bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
		// 80 px high, the same band the drag clamps keep animals out of.
		bottomBar.setSize(w, 80);
		bottomBar.setPosition(0,0);
		mainStage.addActor(bottomBar);

		game.adsController.showAds(true);



		backTexture = game.getAssetManager().get("menu/back1.png");
		backTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
		back.setSize(80,80);
		back.setPosition(1110, 630);
		back.addListener(new InputListener(){
			// touchDown returns true so this touchUp is delivered; navigation happens only if the
			// button reports checked at that point, and the finale sound is stopped first.
			public void touchUp( InputEvent event, float x, float y, int pointer, int button) {
				if (back.isChecked()) {
					ovazii.stop();
					game.setScreen(new BabyPuzzleMenu(game));
				}
			}
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				click.play(VOLUME);
				return true;
			}
		});
		mainStage.addActor(back);
		nextTexture = game.getAssetManager().get("menu/nextround.png");
		nextTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		next= new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
		next.setSize(80,80);
		next.setPosition(1190, 630);
		// Same pattern as back, leading to GameScreen24.
		next.addListener(new InputListener(){
			public void touchUp( InputEvent event, float x, float y, int pointer, int button) {
				if(next.isChecked()){
					ovazii.stop();
					game.setScreen(new GameScreen24(game));}
			}
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				click.play(VOLUME);
				return true;
			}
		});
		mainStage.addActor(next);


		camera = new OrthographicCamera();
		// The camera spans w by h with y pointing up; update() refreshes it each frame.
		camera.setToOrtho(false, w, h);
		spawnTimer = 0;
		// With 0.95 s between spawns and a cap of 21, balloons keep appearing for about 20 seconds
		// after completion.
		spawnInterval = 0.95f;

	}

	/**
	 * Each frame: handles the back key, then, once the puzzle is complete, spawns balloons and
	 * removes actors that have left the stage.
	 */
	public void update(float dt){
		if(Gdx.input.isKeyJustPressed(Keys.BACK)){
			ovazii.stop();
			game.setScreen(new BabyPuzzleMenu(game));
		}


		camera.update();

		// once every animal is placed, release balloons
		if (flaglist.size() == animalNameAll.length) {
			if(baloonlist.size < 21){
				spawnTimer += dt;
				if (spawnTimer > spawnInterval) {
					// Subtracting keeps the overshoot, e.g. a timer of 1.00 s becomes 0.05 s, so
					// spawns keep a 0.95 s rhythm whatever the frame length.
					spawnTimer -= spawnInterval;
					// Tapping a balloon removes it from the stage and plays the drop sound.
					final Balloon balloon = new Balloon(game);
					balloon.addListener(new InputListener(){
						public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
							balloon.remove();
							drop.play(VOLUME);
							return true;
						}

					});
					baloonlist.add(balloon);
					mainStage.addActor(balloon);
				}

				// Iterates over a copy so removals don't disturb the stage's own array; any actor
				// whose x passes w or whose y passes h is removed, not only balloons, and this
				// culling stops once 21 balloons have been created.
				for (Actor actor : new Array<>(mainStage.getActors())) {
					if(actor.getX() > w || actor.getY() > h)
						actor.remove();
				}
			}

		}
	}
	/**
	 * Destroys the actors and clears their lists, unloads the atlas, and disposes the stage last.
	 */
	public void dispose(){
		background.destroy();

		back.remove();
		for (Animal animal : animalList)
		{
			animal.destroy();
		}
		animalList.clear();
		for (Force force : forceList)
		{
			force.destroy();
		}
		forceList.clear();

		for (Animal animal : flaglist)
		{
			animal.destroy();
		}
		flaglist.clear();
		for (GoodActor actor : soundList)
		{
			actor.destroy();
		}
		soundList.clear();

		game.getAssetManager().unload("3slide/3atlas.atlas");

		baloonlist.clear();

		mainStage.dispose();
	}




}
