/*
 * A drag-and-drop picture puzzle screen built on libGDX scene2d. show loads the assets and lays
 * out sixteen faded target silhouettes on a background. It shuffles sixteen matching animal pieces
 * and shows them one at a time at the top left, and adds invisible tap areas that play sounds.
 * Dropping a piece on its own target snaps it in place and brings out the next piece. When every
 * piece is placed, a completion sound plays and update starts spawning tappable balloons. Back and
 * next buttons switch screens, and dispose releases the actors and unloads the assets queued in
 * show.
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
import java.util.Arrays;
import java.util.Collections;

public class GameScreen5 extends BaseScreen{

	private final PuzzleBaby game;

	private TextureAtlas atlas;
	private GoodActor background;
	private Force force;
	private GoodActor bottomBar;

	private Texture backgroundTexture,backTexture,nextTexture;

	private TextureRegion name,name2;
	/**
	 * sente and sentepeed are both taken from the same caterpillar sound file in show, so they
	 * play identical audio.
	 */
	private Sound ovazii,click,ant,bee,bee2,beehouny,butterfly,caterpillar,fly,frog,beetle,kuznechic,ladybag,rinor,snail,spider,sente,sentepeed;
	/**
	 * Targets in the fixed order of forceName; a dropped piece is checked against each in turn.
	 */
	private ArrayList<Force> forceList;
	/**
	 * Pieces in shuffled order; position k in this list is the piece revealed after k pieces have
	 * been placed.
	 */
	private ArrayList<Animal> animalList;

	private ImageButton back,next;
	/**
	 * Kept as a field because the animal setup loop uses it as its counter.
	 */
	int index;
	private String[] animalNameAll;
	/**
	 * Spawned balloons are only ever added here, never removed, so its size caps the total spawned
	 * after completion.
	 */
	private Array baloonlist;
	private Sound drop;

	/**
	 * Pieces already snapped onto their targets; its size is the puzzle's progress and selects
	 * which piece to reveal next.
	 */
	private ArrayList<Animal> flaglist;
	private ArrayList<GoodActor> soundList;

	private GoodActor song;
	/**
	 * Set by the last drop: true if the piece overlapped any target, which decides whether a wrong
	 * drop springs back.
	 */
	boolean overForce;
	/**
	 * Seconds built up toward the next balloon spawn; only advanced once the puzzle is complete.
	 */
	private float spawnTimer;
	private OrthographicCamera camera;
	private float spawnInterval;
	private Sound whoosh;
	float VOLUME=0.7f;

	public GameScreen5(final PuzzleBaby game) {super(game);
		this.game = game;
		create();
	}

	@Override
	public void show() {
		// Assets are only queued here; finishLoading below blocks until all of them are ready so
		// the get calls can succeed. The click, ovazii, balloon and menu assets are fetched
		// without being queued here, so they must already be loaded in the manager before show
		// runs.
		game.getAssetManager().load("5slide/5atlas.atlas",  TextureAtlas.class);

		game.getAssetManager().load("background/backgr5.jpg", Texture.class);
		game.getAssetManager().load("sounds/ant.ogg",Sound.class);
		game.getAssetManager().load("sounds/hornet.ogg",Sound.class);
		game.getAssetManager().load("sounds/bumblebee.ogg",Sound.class);
		game.getAssetManager().load("sounds/bee.ogg",Sound.class);
		game.getAssetManager().load("sounds/butterfly.ogg",Sound.class);
		game.getAssetManager().load("sounds/dragonfly.ogg",Sound.class);
		game.getAssetManager().load("sounds/fly.ogg",Sound.class);
		game.getAssetManager().load("sounds/frog.ogg",Sound.class);
		game.getAssetManager().load("sounds/beetle.ogg",Sound.class);
		game.getAssetManager().load("sounds/grasshoper.ogg",Sound.class);
		game.getAssetManager().load("sounds/ladybug.ogg",Sound.class);
		game.getAssetManager().load("sounds/rinor.ogg",Sound.class);
		game.getAssetManager().load("sounds/snail.ogg",Sound.class);
		game.getAssetManager().load("sounds/spider.ogg",Sound.class);
		game.getAssetManager().load("sounds/caterpillar.ogg",Sound.class);
		game.getAssetManager().finishLoading();

		// The world height is h, and the width is h scaled by the view's aspect ratio, so the
		// layout keeps its proportions on any screen.
		mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
		Gdx.input.setInputProcessor(mainStage);
		// Catching BACK stops the system from closing the app, so update can handle the key
		// instead.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);

		click= game.getAssetManager().get("sounds/click.ogg");
		ovazii= game.getAssetManager().get("sounds/ovazii.ogg");
		ant= game.getAssetManager().get("sounds/ant.ogg");
		bee= game.getAssetManager().get("sounds/hornet.ogg");
		bee2= game.getAssetManager().get("sounds/bumblebee.ogg");
		beehouny= game.getAssetManager().get("sounds/bee.ogg");
		butterfly= game.getAssetManager().get("sounds/butterfly.ogg");
		caterpillar= game.getAssetManager().get("sounds/dragonfly.ogg");
		fly= game.getAssetManager().get("sounds/fly.ogg");
		frog= game.getAssetManager().get("sounds/frog.ogg");
		beetle= game.getAssetManager().get("sounds/beetle.ogg");
		kuznechic= game.getAssetManager().get("sounds/grasshoper.ogg");
		ladybag= game.getAssetManager().get("sounds/ladybug.ogg");
		rinor= game.getAssetManager().get("sounds/rinor.ogg");
		snail= game.getAssetManager().get("sounds/snail.ogg");
		spider= game.getAssetManager().get("sounds/spider.ogg");
		sente= game.getAssetManager().get("sounds/caterpillar.ogg");
		sentepeed= game.getAssetManager().get("sounds/caterpillar.ogg");

		background = new GoodActor();
		backgroundTexture = game.getAssetManager().get("background/backgr5.jpg");
		backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		background.setTexture(backgroundTexture);
		background.setSize(w, 650);
		// Starts at y 80 to leave room for the 80-high bottom bar drawn below it.
		background.setPosition(0, 80);
		mainStage.addActor(background);

		atlas= game.getAssetManager().get("5slide/5atlas.atlas");
//		Force part
		String[] forceName=new String[]	{"Sant","Sbee","Sbee2", "Sbeehouny", "Sbutterfly", "Scaterpillar", "Sfly", "Sfrog","Sbeetle","Skuznechic", "Sladybag", "Srinor", "Ssnail", "Sspider", "Ssente", "Ssentepeed"};
		forceList=new ArrayList<>();
		for (int i = 0; i < 16; i++) {
			force=new Force(forceName[i]);
			name= atlas.findRegion(forceName[i]);
			Texture t = name.getTexture();
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			force.setTexture(name);
			// Each target is shrunk by 1.7, so a 170-wide region becomes 100 wide. The positions
			// below use this reduced width.
			force.setWidth(force.getWidth()/1.7f);
			force.setHeight(force.getHeight()/1.7f);
			force.setOriginCenter();
			force.setRectangleBoundary();
			force.addAction(Actions.alpha(0.7f));
			forceList.add(force);
			mainStage.addActor(force);
			// Each target's x is an offset from mid-screen in multiples of its own width; with w
			// of 1280 and width 100, target 0 lands at x 740.
			if (i==0){force.setPosition(w/2+force.getWidth(),480);}
			if (i==1){force.setPosition(w/2-force.getWidth()*1.5f,500);}
			if (i==2){force.setPosition(w/2+force.getWidth()/2,390);}
			if (i==3){force.setPosition(w/2+force.getWidth()*1.7f,390);}
			if (i==4){force.setPosition(w/2-force.getWidth()*3.5f,250);}
			if (i==5){force.setPosition(w/3+force.getWidth(),470);}
			if (i==6){force.setPosition(w/2+force.getWidth()*2,260);}
			if (i==7){force.setPosition(w/2-force.getWidth()/4,85);}
			if (i==8){force.setPosition(w/2+force.getWidth()*0.6f,85);}
			if (i==9){force.setPosition(w/2-force.getWidth()*1.1f,85);}
			if (i==10){force.setPosition(w/2+force.getWidth()*2.6f,85);}
			if (i==11){force.setPosition(w/2-force.getWidth()*0.8f,260);}
			if (i==12){force.setPosition(w/7,85);}
			if (i==13){force.setPosition(w/2-force.getWidth(),360);}
			if (i==14){force.setPosition(w/2-force.getWidth()*0.1f,270);}
			if (i==15){force.setPosition(20,90);}
		}
//		Animal part

		animalNameAll=new String[] {"ant", "bee", "bee2", "beehouny", "butterfly", "caterpillar", "fly", "frog","beetle","kuznechic", "ladybag", "rinor", "snail", "spider", "sente", "sentepeed"};

		// Arrays.asList is backed by the array, so this shuffle reorders animalNameAll itself and
		// sets the order the pieces are presented in.
		Collections.shuffle(Arrays.asList(animalNameAll));

		flaglist=new ArrayList<>();
		animalList=new ArrayList<>();
		for (index = 0; index < animalNameAll.length; index++) {
			final Animal animal = new Animal(animalNameAll[index]);
			name2 = atlas.findRegion(animalNameAll[index]);
			Texture t = name2.getTexture();
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			animal.setTexture(name2);

			animal.setWidth(animal.getWidth()/1.7f);
			animal.setHeight(animal.getHeight()/1.7f);
			animal.setOriginCenter();
			// Every piece starts off-screen to the left and stays there until its turn to be
			// revealed.
			animal.setPosition(-500,560);
			animalList.add(animal);
			// flaglist is still empty on every pass of this loop, but the line always moves
			// element 0, so only the first piece ends up visible.
			if(flaglist.size()==0){animalList.get(0).setPosition(0,h-animalList.get(0).getHeight()-20);}//first animal waits at the top left

			animal.setRectangleBoundary();
			animal.addListener(new InputListener()
			{
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)

				{
					// Pieces already placed return false here and so ignore drags; their separate
					// sound listener still reacts to touches.
					if(!animal.dragable) return false;

					// The grab point inside the piece is kept so dragging holds that same point
					// under the finger. The stage position minus this offset gives the piece's own
					// position, which a wrong drop returns to.
					animal.offsetY = y;
					animal.offsetX = x;
					animal.originalX = event.getStageX();
					animal.originalY = event.getStageY();

					// Clamps the piece to the play area: x from 0 to w, and y from 80 (above the
					// bottom bar) to h.
					if(animal.getX() < 0) animal.setX(0);
					if(animal.getX() + animal.getWidth() > w){animal.setX(w - animal.getWidth());}
					if(animal.getY() < 80) animal.setY(80);
					if(animal.getY() + animal.getHeight() >h) animal.setY(h - animal.getHeight());
					return true;
				}

				public void touchDragged(InputEvent event, float x, float y, int pointer) {

					if(!animal.dragable) return;
					// x and y are in the piece's local coordinates, so the change from the grab
					// offset is exactly the finger's movement since the last event.
					animal.moveBy(x - animal.offsetX, y - animal.offsetY);
					animal.toFront();

					if(animal.getX() < 0) animal.setX(0);
					if(animal.getX() + animal.getWidth() > w){animal.setX(w - animal.getWidth());}
					if(animal.getY() < 80) animal.setY(80);
					if(animal.getY() + animal.getHeight() >h) animal.setY(h - animal.getHeight());
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					overForce=false;
					for(Force force:forceList){
						if(animal.overlaps(force, false)){
							overForce=true;

							animal.toFront();
							if(animal.getAnimalIndex() == force.getForceIndex()){
								// Puts the piece's origin on the target's origin. With a target at
								// (500,300) and origin (50,40), and a piece origin of (45,35), the
								// piece glides to (505,305) over half a second.
								float xx = force.getOriginX() - animal.getOriginX() + force.getX();
								float yy = force.getOriginY() - animal.getOriginY() + force.getY();
								animal.dragable = false;
								animal.addAction( Actions.moveTo( xx, yy, 0.5f ));
								// The piece is locked and counted, and then the count picks the
								// next piece: after k placements, animalList.get(k) moves to the
								// top left. Pieces 1 to 15 are covered here.
								force.addAnimal(animal);
								flaglist.add(animal);
								if(flaglist.size()==1){
									animalList.get(1).setPosition(0,h-animalList.get(1).getHeight()-20);}
								if(flaglist.size()==2){
									animalList.get(2).setPosition(0,h-animalList.get(2).getHeight()-20);}
								if(flaglist.size()==3){
									animalList.get(3).setPosition(0,h-animalList.get(3).getHeight()-20);}
								if(flaglist.size()==4){
									animalList.get(4).setPosition(0,h-animalList.get(4).getHeight()-20);}
								if(flaglist.size()==5){
									animalList.get(5).setPosition(0,h-animalList.get(5).getHeight()-20);}
								if(flaglist.size()==6){
									animalList.get(6).setPosition(0,h-animalList.get(6).getHeight()-20);}//bring the next animal to the top left
								if(flaglist.size()==7){
									animalList.get(7).setPosition(0,h-animalList.get(7).getHeight()-20);}
								if(flaglist.size()==8){
									animalList.get(8).setPosition(0,h-animalList.get(8).getHeight()-20);}
								if(flaglist.size()==9){
									animalList.get(9).setPosition(0,h-animalList.get(9).getHeight()-20);}
								if(flaglist.size()==10){
									animalList.get(10).setPosition(0,h-animalList.get(10).getHeight()-20);}
								if(flaglist.size()==11){
									animalList.get(11).setPosition(0,h-animalList.get(11).getHeight()-20);}
								if(flaglist.size()==12){
									animalList.get(12).setPosition(0,h-animalList.get(12).getHeight()-20);}
								if(flaglist.size()==13){
									animalList.get(13).setPosition(0,h-animalList.get(13).getHeight()-20);}
								if(flaglist.size()==14){
									animalList.get(14).setPosition(0,h-animalList.get(14).getHeight()-20);}
								if(flaglist.size()==15){
									animalList.get(15).setPosition(0,h-animalList.get(15).getHeight()-20);}
								// After all sixteen placements no further piece exists to reveal;
								// instead the completion sound plays at full volume, and update
								// begins spawning balloons.
								if(flaglist.size()==animalNameAll.length) {
										ovazii.play(1f);

								}
								// Returning stops the search, so a piece overlapping several
								// targets snaps to the first match in forceList order.
								return;
							}
						}
					}
					// Only a drop onto a wrong target springs back to where the drag began; a drop
					// on empty ground leaves the piece where it was released.
					if(overForce) {
						animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX,
								animal.originalY - animal.offsetY, 0.5f
						));
					}
					// The clamp works on the current position even while a return animation is
					// running.
					if(animal.getX() < 0) animal.setX(0);//keep the animal inside the play area
					if(animal.getX() + animal.getWidth() > w){animal.setX(w - animal.getWidth());}
					if(animal.getY() < 80) animal.setY(80);
					if(animal.getY() + animal.getHeight() >h) animal.setY(h - animal.getHeight());
				}});
			mainStage.addActor(animal);
		}
		soundList=new ArrayList<>();
		for (int i = 0; i < 16; i++) {
			song=new GoodActor();
			song.setTexture((Texture) game.getAssetManager().get("menu/sou.png"));
			if (i==0){ song.setSize( 130,120);song.setPosition(30,85);}
			if (i==1){ song.setSize( 150,100);song.setPosition(220,85);}
			if (i==2){ song.setSize( 210,200);song.setPosition(620,85);}
			if (i==3){ song.setSize( 200,120);song.setPosition(830,85);}
			if (i==4){ song.setSize( 130,100);song.setPosition(1050,100);}
			if (i==5){ song.setSize( 200,100);song.setPosition(410,100);}
			if (i==6){ song.setSize( 150,130);song.setPosition(110,260);}
			if (i==7){ song.setSize( 210,100);song.setPosition(470,280);}
			if (i==8){ song.setSize( 160,100);song.setPosition(680,290);}
			if (i==9){ song.setSize( 120,120);song.setPosition(870,390);}
			if (i==10){ song.setSize( 130,120);song.setPosition(1050,270);}
			if (i==11){ song.setSize( 120,120);song.setPosition(480,390);}
			if (i==12){ song.setSize( 120,120);song.setPosition(740,390);}
			if (i==13){ song.setSize( 120,120);song.setPosition(460,510);}
			if (i==14){ song.setSize( 160,130);song.setPosition(630,480);}
			if (i==15){ song.setSize( 210,130);song.setPosition(940,500);}
			// Alpha 0 hides these areas, but scene2d hit detection ignores colour, so they still
			// catch taps over the background pictures.
			song.addAction(Actions.alpha(0f));//invisible tap areas over the background pictures
			soundList.add(song);
			mainStage.addActor(song);
		}
		for (final GoodActor soun : soundList) { //ToSound
			soun.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Each tap area is tied by its list position to one sound, matching the fixed
					// size and position it was given above.
					if(soun==soundList.get(0)){sentepeed.play(VOLUME);};
					if(soun==soundList.get(1)){snail.play(VOLUME);};
					if(soun==soundList.get(2)){frog.play(VOLUME);};
					if(soun==soundList.get(3)){beetle.play(VOLUME);};
					if(soun==soundList.get(4)){ladybag.play(VOLUME);};
					if(soun==soundList.get(5)){ kuznechic.play(VOLUME);};
					if(soun==soundList.get(6)){ butterfly.play(VOLUME);};
					if(soun==soundList.get(7)){ rinor.play(VOLUME);};
					if(soun==soundList.get(8)){ sente.play(VOLUME);};
					if(soun==soundList.get(9)){ beehouny.play(VOLUME);};
					if(soun==soundList.get(10)){ fly.play(VOLUME);};
					if(soun==soundList.get(11)){ spider.play(VOLUME);};
					if(soun==soundList.get(12)){ bee2.play(VOLUME);};
					if(soun==soundList.get(13)){ bee.play(VOLUME);};
					if(soun==soundList.get(14)){ caterpillar.play(VOLUME);};
					if(soun==soundList.get(15)){ ant.play(VOLUME);};
					return true;
				}
			});
		}
		for (final Animal animal:animalList) {//ToSound
			// A second listener on each piece plays its sound by name. It fires whether or not the
			// piece can still be dragged.
			animal.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					if(animal.getAnimalName()=="ant"){ant.play(VOLUME);};
					if(animal.getAnimalName()=="bee"){bee.play(VOLUME);};
					if(animal.getAnimalName()=="bee2"){bee2.play(VOLUME);};
					if(animal.getAnimalName()=="beehouny"){beehouny.play(VOLUME);};
					if(animal.getAnimalName()=="butterfly"){butterfly.play(VOLUME);};
					if(animal.getAnimalName()=="caterpillar"){caterpillar.play(VOLUME);};
					if(animal.getAnimalName()=="fly"){fly.play(VOLUME);};
					if(animal.getAnimalName()=="frog"){frog.play(VOLUME);};
					if(animal.getAnimalName()=="beetle"){beetle.play(VOLUME);};
					if(animal.getAnimalName()=="kuznechic"){kuznechic.play(VOLUME);};
					if(animal.getAnimalName()=="ladybag"){ladybag.play(VOLUME);};
					if(animal.getAnimalName()=="rinor"){rinor.play(VOLUME);};
					if(animal.getAnimalName()=="snail"){snail.play(VOLUME);};
					if(animal.getAnimalName()=="spider"){spider.play(VOLUME);};
					if(animal.getAnimalName()=="sente"){sente.play(VOLUME);};
					if(animal.getAnimalName()=="sentepeed"){sentepeed.play(VOLUME);};
					return true;
				}
			});
		}
		drop = game.getAssetManager().get("sounds/balloon1.ogg");
		baloonlist = new Array<>();

		bottomBar = new GoodActor();
		bottomBar.setTexture((Texture) game.getAssetManager().get("menu/comm.jpg"));
		bottomBar.setSize(w,80);
		bottomBar.setPosition(0,0);
		mainStage.addActor(bottomBar);

		// adsController is told to show ads.
		game.adsController.showAds(true);

		backTexture = game.getAssetManager().get("menu/back1.png");
		backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		back = new ImageButton(new TextureRegionDrawable(new TextureRegion(backTexture)));
		back.setSize(80,80);
		back.setPosition(1110,630);

		// Listener for back
		back.addListener(new InputListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// The switch only happens while the button reports being checked. ovazii is
				// stopped first so the completion sound ends before the screen changes.
				if (back.isChecked()) {
					ovazii.stop();
					game.setScreen(new BabyPuzzleMenu(game));
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The click plays on press, before the release decides whether to switch screens.
				click.play(VOLUME);
				return true;
			}
		});
		mainStage.addActor(back);
		nextTexture=  game.getAssetManager().get("menu/nextround.png");
		nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		next = new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
		next.setSize(80,80);
		next.setPosition(1190,630);

		// Listener for next round
		next.addListener(new InputListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if (next.isChecked()) {
					ovazii.stop();
					// Opens the next puzzle screen; this is reached the same way as the back
					// button, with ovazii stopped first.
					game.setScreen(new GameScreen6(game));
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
		camera.setToOrtho(false, w, h);
		spawnTimer = 0;
		// One balloon about every 0.95 seconds once the puzzle is finished.
		spawnInterval = 0.95f;
	}


	@Override
	public void update(float delta) {
		// Handles the caught system BACK key the same way as the on-screen back button.
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			ovazii.stop();
			game.setScreen(new BabyPuzzleMenu(game));
		}
		camera.update();
		// Balloons only appear after every piece has been placed.
		if(flaglist.size()==animalNameAll.length) {
			if (baloonlist.size < 21) {
				spawnTimer += delta;
				// Subtracting the interval keeps the leftover time. Two 0.5-second frames reach
				// 1.0, spawn one balloon and leave 0.05, and at most one balloon spawns per frame.
				if (spawnTimer > spawnInterval) {
					spawnTimer -= spawnInterval;
						Balloon b = new Balloon(game);
						b.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								// A tapped balloon leaves the stage but stays in baloonlist, so
								// popping balloons does not allow more than 21 in total.
								b.remove();
								drop.play(0.8f);
								return true;
							}
						});
						baloonlist.add(b);
						mainStage.addActor(b);
				}
			}
			// The actor array is copied so actors can be removed during the loop. Any actor whose
			// lower-left corner is past the right or top edge is removed, not only balloons.
			for (Actor actor:new Array<>(mainStage.getActors())) {
				if (actor.getX()>w||actor.getY()>h){
					actor.remove();
				}
			}
		}
	}

	@Override
	public void dispose() {
		// Destroys the background, the pieces and the targets and clears their lists. It also
		// unloads the atlas and the fifteen sound files that show queued, and disposes the stage.
		background.destroy();
		back.remove();
		for(Animal animal:animalList){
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
		game.getAssetManager().unload("5slide/5atlas.atlas");
		baloonlist.clear();
		mainStage.dispose();
		game.getAssetManager().unload("sounds/ant.ogg"); game.getAssetManager().unload("sounds/hornet.ogg"); game.getAssetManager().unload("sounds/bumblebee.ogg");
		game.getAssetManager().unload("sounds/bee.ogg");
		game.getAssetManager().unload("sounds/butterfly.ogg"); game.getAssetManager().unload("sounds/dragonfly.ogg"); game.getAssetManager().unload("sounds/fly.ogg"); game.getAssetManager().unload("sounds/frog.ogg"); game.getAssetManager().unload("sounds/beetle.ogg"); game.getAssetManager().unload("sounds/grasshoper.ogg"); game.getAssetManager().unload("sounds/ladybug.ogg"); game.getAssetManager().unload("sounds/rinor.ogg"); game.getAssetManager().unload("sounds/snail.ogg"); game.getAssetManager().unload("sounds/spider.ogg"); game.getAssetManager().unload("sounds/caterpillar.ogg");
	}
}
