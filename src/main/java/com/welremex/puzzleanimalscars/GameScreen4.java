/*
 * Runs a dog shape-matching puzzle: show() loads this screen's atlas, background and bark sounds,
 * lays out nine translucent target silhouettes (Force), and parks nine draggable dog actors
 * (Animal) off-screen, revealing them one at a time at the left edge. Dropping a dog on the
 * silhouette with the matching index snaps it into place, locks it and reveals the next dog. Once
 * all nine are placed, the ovazii sound plays and update() starts spawning balloons that pop when
 * tapped. Invisible hotspots over the silhouettes, and the dogs themselves, play a bark when
 * touched. flaglist is the state shared between the touch handlers and update().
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

public class GameScreen4 extends BaseScreen {
	/**
	 * Dogs already snapped onto their matching silhouette. Its size decides which dog is revealed
	 * next, and once it equals animalNameAll.length update() starts the balloons.
	 */
	private ArrayList<Animal> flaglist;
	private Texture backgroundTexture;
	/**
	 * Every balloon spawned so far. A popped balloon is removed from the stage but stays in this
	 * list, so its size counts all spawns.
	 */
	private Array baloonlist;
	private TextureAtlas atlas;
	private GoodActor background,bottomBar;
    private final PuzzleBaby game;
	private OrthographicCamera camera;
	private ImageButton back,next;
	private TextureRegion name;
	private TextureRegion name2;
	private Texture backTexture,nextTexture;
	private Sound click,ovazii,small,lay,dog2,dog3,dog4,dog5,dog6,dog7,mops, drop,whoosh;
	/**
	 * Seconds gathered toward the next balloon spawn, compared against spawnInterval.
	 */
	private float spawnTimer;
	private float spawnInterval;
	private GoodActor song;

	/**
	 * Holds the most recently built silhouette while show() lays them out.
	 */
	private Force force;  
	private ArrayList<GoodActor> soundList;
	private ArrayList<Force> forceList;
    private ArrayList<Animal> animalList;
    private String animalNameAll[]; 
    /**
     * Playback volume shared by barks and button clicks.
     */
    float VOLUME=0.7f;
	/**
	 * Field used as the loop counter when the dogs are built in show().
	 */
	int animalIndex;
	/**
	 * Set in a dog's touchUp; true when the dropped dog overlaps at least one silhouette.
	 */
	boolean overForce;
	public GameScreen4(PuzzleBaby game) {
		super(game);
		this.game = game;create();
	}
	@Override
	public void show() {
		// Queues this screen's own assets, then finishLoading() blocks until they are ready, so
		// the get() calls below succeed. The click, ovazii, balloon and menu assets are fetched
		// without being queued here, so they must already be loaded in the asset manager.
		game.getAssetManager().load("4slide/4atlas.atlas",TextureAtlas.class);
        game.getAssetManager().load("background/backgr4.jpg",Texture.class);
        game.getAssetManager().load("sounds/goldenretriever.ogg",Sound.class);
        game.getAssetManager().load("sounds/Pomeranian.ogg",Sound.class);
        game.getAssetManager().load("sounds/mastiff.ogg",Sound.class);
        game.getAssetManager().load("sounds/chow.ogg",Sound.class);
        game.getAssetManager().load("sounds/beagle.ogg",Sound.class);
        game.getAssetManager().load("sounds/bulldog.ogg",Sound.class);
        game.getAssetManager().load("sounds/chihuahua.ogg",Sound.class);
        game.getAssetManager().load("sounds/busset.ogg",Sound.class);
        game.getAssetManager().load("sounds/spaniel.ogg",Sound.class);
        game.getAssetManager().finishLoading();
        spawnTimer = 0f;
        spawnInterval = 0.7f; 
		// Viewport width h * viewWidth / viewHeight keeps the BaseScreen aspect ratio at height h.
		mainStage = new Stage(new FitViewport(h * viewWidth / viewHeight, h));
		Gdx.input.setInputProcessor(mainStage);
		// Catches the Android back key so update() can handle it instead of the system closing the
		// app.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		click = game.getAssetManager().get("sounds/click.ogg");
		ovazii = game.getAssetManager().get("sounds/ovazii.ogg");
		dog2 = game.getAssetManager().get("sounds/goldenretriever.ogg");
		dog3 = game.getAssetManager().get("sounds/Pomeranian.ogg");
		dog4 = game.getAssetManager().get("sounds/mastiff.ogg");
		dog5 = game.getAssetManager().get("sounds/chow.ogg");
		lay = game.getAssetManager().get("sounds/beagle.ogg");
		mops = game.getAssetManager().get("sounds/bulldog.ogg");
		small = game.getAssetManager().get("sounds/chihuahua.ogg");
		dog6 = game.getAssetManager().get("sounds/busset.ogg");
		dog7 = game.getAssetManager().get("sounds/spaniel.ogg");

        background = new GoodActor();
        backgroundTexture = game.getAssetManager().get("background/backgr4.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setTexture(backgroundTexture);
        background.setSize(w, h);
        // Raised by 80 so the 80-high bottom bar added later does not cover it.
        background.setPosition(0, 80);
        mainStage.addActor(background);
          
        atlas=game.getAssetManager().get("4slide/4atlas.atlas");

       // Silhouette region names. Position i here lines up with position i in animalNameAll, which
       // is how each dog is paired with its target.
       String filesagain[]={"Sdog2","Sdog3","Sdog4","Sdog5","Slay","Smops","Ssmall","Sdog6","Sdog7"};
        forceList = new ArrayList<Force>();
		for(int i=0; i<9;i++){
		 force = new Force(filesagain[i]);
		 name = atlas.findRegion(filesagain[i]);
        name.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        force.setTexture(name);
        // Scaled to 1/1.2 of the region size; for example, a 240x180 region becomes 200x150.
        force.setSize(force.getWidth() / 1.2f, force.getHeight() / 1.2f);
        force.setOriginCenter();
        force.setRectangleBoundary();
        // Alpha 0.7 leaves the silhouettes see-through.
        force.addAction(Actions.alpha(0.7f));
        forceList.add(force);
        mainStage.addActor(force);
       
         // Fixed layout. Most x values are offsets from the screen centre w/2, measured in
         // multiples of this silhouette's own scaled width.
         if(i==0) force.setPosition(10,100);
     
         if(i==1) force.setPosition(w/2-force.getWidth()/3.2f,300f);
         if(i==2) force.setPosition(w/2+force.getWidth()/2.5f,300f);
         if(i==3) force.setPosition(w/2+force.getWidth(),85f);
         if(i==4) force.setPosition(w/2-force.getWidth()*1.2f,300f);
         if(i==5) force.setPosition(w/2,95f);
         if(i==6) force.setPosition(w/2-force.getWidth()*1.8f,100f);
         if(i==7) force.setPosition(w/2-force.getWidth()/1.5f ,530f);
         if(i==8) force.setPosition(w/2-force.getWidth() ,100);
     	}  
       
        animalNameAll = new String[]{ "dog2","dog3","dog4","dog5","lay","mops","small","dog6","dog7"};
        this.flaglist = new ArrayList<Animal>();
        this.animalList= new ArrayList<Animal>();

               for (animalIndex = 0; animalIndex < animalNameAll.length; animalIndex++) {
            	  final Animal animal = new Animal(animalNameAll[animalIndex]);
                  name2 = atlas.findRegion(animalNameAll[animalIndex]);
                  name2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                  animal.setTexture(name2);
                  animal.setSize(animal.getWidth() / 1.2f, animal.getHeight() / 1.2f);
                  animal.setOriginCenter();
                  // Parked off-screen until its turn to be revealed.
                  animal.setPosition(-500f, -560f);
                  
                  this.animalList.add(animal);
                  // flaglist is still empty while this loop runs, so on every pass the first dog
                  // is set to (10,400), making it the only dog visible at the start.
                  if (this.flaglist.size() == 0) {
                      this.animalList.get(0).setPosition(10, 400);
                  }
                  
                  animal.setRectangleBoundary();
                  animal.addListener(new InputListener() {
                      // Returning false for a locked dog means this listener gets no drag or
                      // release events for it. The local grab point and the stage point are stored
                      // so touchUp can send the dog back.
                      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                          if (animal.dragable == false) {
                              return false;
                          }
                          animal.offsetY = y;
                          animal.offsetX = x;
                          animal.originalX = event.getStageX();
                          animal.originalY = event.getStageY();
                          
                   	     // Keeps the dog inside 0..w horizontally and 80..h vertically, above the
                   	     // bottom bar.
                   	     if(animal.getX()<0.f)
                   	     animal.setX(0.f);
                   		 if(animal.getX()+animal.getWidth()>w)
                   		 animal.setX(w - animal.getWidth());
                   		 if(animal.getY()<80)
                   		 animal.setY(80);
                   		 if( animal.getY()+animal.getHeight()>h)
                   		 animal.setY(h-animal.getHeight());
                          
                          return true;
                      }

                      public void touchDragged(InputEvent event, float x, float y, int pointer) {
                          if (animal.dragable == false) {
                              return;
                          }
                        // Moves by the gap between the pointer and the stored grab point, so the
                        // same spot of the dog stays under the finger. toFront() draws it above
                        // the other actors.
                        animal.moveBy(x - animal.offsetX, y - animal.offsetY);
                        animal.toFront(); 
                     	 
                   	     if(animal.getX()<0.f)
                   	     animal.setX(0.f);
                   		 if(animal.getX()+animal.getWidth()>w)
                   		 animal.setX(w - animal.getWidth());
                   		 if(animal.getY()<80)
                      	 animal.setY(80);
                   		 if( animal.getY()+animal.getHeight()>h)
                   		 animal.setY(h-animal.getHeight());
                      
                      }

                      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                          overForce = false;
                          for (Force force : forceList) {
                              if (!animal.overlaps(force, false)) {
                                  continue;
                              }

                              overForce = true;
                              animal.toFront();
                           
                              // Origins were set to centres, so this centres the dog over the
                              // silhouette. Example: silhouette at x=500 with originX 100 and dog
                              // originX 90 gives newX = 100 - 90 + 500 = 510.
                              if (animal.getAnimalIndex() == force.getForceIndex()) {
                                  float newX = force.getOriginX() - animal.getOriginX() + force.getX();
                                  float newY = force.getOriginY() - animal.getOriginY() + force.getY();
                                  // Locks the dog so later touchDown calls refuse to drag it.
                                  animal.dragable = false;
                                  animal.addAction(Actions.moveTo(newX, newY, 0.5f));
                                  force.addAnimal(animal);
                                  flaglist.add(animal);
                            
                                  // After k placements, dog k is moved from its parking spot to
                                  // the left edge; the y values differ per dog.
                                  if (flaglist.size() == 1)
                                  animalList.get(1).setPosition(10f, 500f); 
                                  if (flaglist.size() == 2)
                                  animalList.get(2).setPosition(10f, 380f);
                                  if (flaglist.size() == 3)
                                  animalList.get(3).setPosition(10f, 450f); 
                                  if (flaglist.size() == 4)
                                  animalList.get(4).setPosition(10f, 450f); 
                                  if (flaglist.size() == 5)
                                  animalList.get(5).setPosition(10f, 450f); 
                                  if (flaglist.size() == 6)
                                  animalList.get(6).setPosition(10f, 470f); 
                                  if (flaglist.size() == 7)
                                  animalList.get(7).setPosition(10f,550f); 
                                  if (flaglist.size() == 8)
                                  animalList.get(8).setPosition(10f, 500f);   
                                
                                  // All nine dogs are placed.
                                  if (flaglist.size() == animalNameAll.length) {
                                  	ovazii.play(1f);
                                  }

                                  // Stops scanning, so the wrong-spot return below is skipped.
                                  return;
                              }
                          }

                          // Reached only when the dog overlaps silhouettes but none matches.
                          // originalX - offsetX is the dog's X at touchDown, so it slides back to
                          // where it was grabbed. A drop on empty space leaves the dog where it
                          // is.
                          if (overForce) {
                              animal.addAction(Actions.moveTo(animal.originalX - animal.offsetX, animal.originalY - animal.offsetY, 0.5f));
                          }
                      	     if(animal.getX()<0.f)
                        	     animal.setX(0.f);
                        		 if(animal.getX()+animal.getWidth()>w)
                        		 animal.setX(w - animal.getWidth());
                        		 if(animal.getY()<80)
                           	 animal.setY(80);
                        		 if( animal.getY()+animal.getHeight()>h)
                        		 animal.setY(h-animal.getHeight());
                      }
                  });
                  mainStage.addActor(animal);

            }
 
         // Nine touch hotspots over the silhouette area, with hard-coded pixel sizes and
         // positions.
         soundList = new ArrayList<GoodActor>();
          for(int o=0;o<9;o++){
          song= new GoodActor();
          song.setTexture((Texture)game.getAssetManager().get("menu/sou.png"));
         if(o==0){ 
          song.setSize(250,250);
          song.setPosition(20, 100);  }
         
         if(o==1){
          song.setSize(240,190);
          song.setPosition(320, 300);}
         if(o==2){
          song.setSize(180,170);
          song.setPosition(590,300);  }
         if(o==3){
      	  song.setSize(220,250);
          song.setPosition(880f,85f);   }
         if(o==4){
          song.setSize(260,130);
          song.setPosition(460,493);  }
         if(o==5){
          song.setSize(200,210);
          song.setPosition(660f,95f); }
         if(o==6){
      	  song.setSize(140,190);
          song.setPosition(340f,100f); }
         if(o==7){
      	  song.setSize(190,280);
          song.setPosition(770,300);  }
         if(o==8){
      	  song.setSize(120,180);
          song.setPosition(510f,100f);  }
      	   // Alpha 0 hides the hotspot but it still receives touches.
      	   song.addAction(Actions.alpha(0f));
                soundList.add(song);
           
    	 mainStage.addActor(song);
          }
         // Each hotspot finds its sound by comparing itself to the entries of soundList; the sound
         // order differs from the silhouette order.
         for(final GoodActor soun:soundList){
        	 soun.addListener(new InputListener(){
	  	  		    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	  	  		    	if(soun==soundList.get(0)) 	dog2.play(VOLUME);
		                if(soun==soundList.get(1)) 	lay.play(VOLUME);
		  	  		    if(soun==soundList.get(2)) 	dog3.play(VOLUME); 
		                if(soun==soundList.get(3)) 	dog5.play(VOLUME);
		                if(soun==soundList.get(4))	dog6.play(VOLUME);
		                if(soun==soundList.get(5)) 	mops.play(VOLUME);
		                if(soun==soundList.get(6))  small.play(VOLUME);
		                if(soun==soundList.get(7))  dog4.play(VOLUME);
		                if(soun==soundList.get(8))  dog7.play(VOLUME);
	  	    							return true;
	  	                              }
	  	    	   });
       }
       
  		// A second touchDown listener on each dog, next to the drag listener, plays the bark
  		// chosen by the dog's name.
  		for(final Animal animal: animalList){
   	     	  animal.addListener(new InputListener(){
   	    		  public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
   	    			     if(animal.getAnimalName()==  "dog2") 	  dog2.play(VOLUME); 
   	    			     if(animal.getAnimalName()==  "dog3") 	  dog3.play(VOLUME); 
   	    			     if(animal.getAnimalName()==  "dog4")	  dog4.play(VOLUME); 
   	    		  	     if(animal.getAnimalName()==  "dog5")	  dog5.play(VOLUME); 
   	    		    	 if(animal.getAnimalName()==  "lay") 	  lay.play(VOLUME);
   	    		         if(animal.getAnimalName()==  "mops") 	  mops.play(VOLUME);
   	    		 	     if(animal.getAnimalName()==  "small") 	  small.play(VOLUME);
   	    			     if(animal.getAnimalName()==  "dog6") 	  dog6.play(VOLUME);
   	    				 if(animal.getAnimalName()==  "dog7") 	  dog7.play(VOLUME);
   	    							return true;
   	                              }
   	    	   });
          }
  		// Sound played when a balloon is popped.
  		drop=game.getAssetManager().get("sounds/balloon1.ogg");
		baloonlist = new Array();
     
        bottomBar= new GoodActor();
        bottomBar.setTexture((Texture)game.getAssetManager().get("menu/comm.jpg"));
        // Height 80 matches the y floor of 80 used by the dog clamps and the background offset.
        bottomBar.setSize(w,80);
        bottomBar.setPosition(0, 0);
        mainStage.addActor(bottomBar);
        
        game.adsController.showAds(true); 
		backTexture =game.getAssetManager().get("menu/back1.png"); 
	    backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); 
	    back=new ImageButton(new TextureRegionDrawable(new TextureRegion( backTexture)));
        back.setSize(80,80);
        back.setPosition(1110, 630);
        back.addListener(new InputListener() {    
		    public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		   	    	// Button's own click listener, added in its constructor, runs first and
		   	    	// toggles the checked state on release over the button, so a normal tap passes
		   	    	// this test. ovazii is stopped so it does not keep playing on the next screen.
		   	    	if (back.isChecked()) {
			   	    	ovazii.stop();
			   	    	game.setScreen(new BabyPuzzleMenu(game)); 
		   	    	}
		                              }
		    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		    click.play(VOLUME);
					return true;
                              }
            });
        mainStage.addActor(back);
      
        nextTexture =game.getAssetManager().get("menu/nextround.png"); 
	    nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); 
	    next=new ImageButton(new TextureRegionDrawable(new TextureRegion(nextTexture)));
        next.setSize(80,80);
        next.setPosition(1190, 630);
        next.addListener(new InputListener() {    
		    public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		        // Same release pattern as back; the puzzle continues on GameScreen5.
		        if(next.isChecked()){
		    		ovazii.stop();
		    		game.setScreen(new GameScreen5(game));
		    		}
		                              }
		    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		    click.play(VOLUME);
					return true;
                              }
            });
        mainStage.addActor(next);
         // A w by h camera; update() only calls camera.update() on it.
         camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);
	    }
	 	
	 	@Override
	    public void update(float delta) {
	 		 
	        // The hardware back key behaves like the back button.
	        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)){
	        	ovazii.stop();
	      		game.setScreen(new BabyPuzzleMenu(game)); }
	 		
	        camera.update();
	         
	        // Balloons spawn only after every dog is placed and while fewer than 21 have been
	        // created.
	        if (flaglist.size() == animalNameAll.length&&baloonlist.size<21) {
              
	         spawnTimer += delta;
	         if (spawnTimer > spawnInterval) {
	             // Subtracting the interval instead of zeroing keeps the leftover time. Example:
	             // 0.75 gathered leads to a spawn with 0.05 carried over.
	             spawnTimer =spawnTimer - spawnInterval;
	             // A spawned balloon disappears on its first touch and plays the drop sound.
	             final Balloon b = new Balloon(game);
	             b.addListener(new InputListener() {   
	                 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	                       b.remove();              
	                        drop.play(.8f);
	                        return true;
	                     }});
	             baloonlist.add(b);
	             mainStage.addActor(b);
	         } 
	         // Iterates over a copy so removals do not disturb the loop. Any actor, not only
	         // balloons, is removed once its x passes w or its y passes h.
	         for (Actor a : new Array<>(mainStage.getActors()))
	             if (a.getX() > w|| a.getY() > h) 
	                    a.remove(); 
	                }
	        }
	 	@Override
	 	public void dispose() {
	 		// Destroys this screen's actors, then unloads the atlas and sounds that show() queued.
	 		background.destroy();
	 		back.remove();
	 		for (Animal animal : animalList) { animal.destroy(); }
	 		animalList.clear();
	        for (Force force : forceList) { force.destroy(); }
	        forceList.clear();
	        for (Animal animal : flaglist) { animal.destroy(); }
	        flaglist.clear();
	        game.getAssetManager().unload("4slide/4atlas.atlas");
	        baloonlist.clear();
	 		mainStage.dispose();
	 		game.getAssetManager().unload("sounds/goldenretriever.ogg");
	 		game.getAssetManager().unload("sounds/Pomeranian.ogg");
	 		game.getAssetManager().unload("sounds/mastiff.ogg");
	 		game.getAssetManager().unload("sounds/chow.ogg");
	 		game.getAssetManager().unload("sounds/beagle.ogg");
	 		game.getAssetManager().unload("sounds/bulldog.ogg");
	 		game.getAssetManager().unload("sounds/chihuahua.ogg");
	 		game.getAssetManager().unload("sounds/busset.ogg");
	    }
}
