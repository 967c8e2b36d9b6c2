/*
 * Shows a grid of animal buttons. Tapping one labels that button with the animal's name and plays
 * its sound, and the label clears again when the sound ends. onCreate looks up fifteen buttons and
 * gives each a click handler. The handler blanks every label, sets its own, calls playSound, then
 * hooks a completion listener onto the player that call just made. All handlers share the single
 * mediaPlayer field, so each tap stops the previous sound; a banner ad follows the activity
 * lifecycle, and onPause releases any playing sound.
 */
package de.obdetia.animalguess;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

	
	/**
	 * Button references are kept as fields so the click and completion listeners built in onCreate
	 * can still reach them when they run later, long after onCreate has returned.
	 */
	Button cow;
	Button dog;
	Button cat;
	Button snake;
	Button chicken;
	Button bee;
	Button eagle;
	Button duck;
	Button pig;
	Button lion;
	Button horse;
	Button elephant;
	Button sheep;
	Button frog;
	Button monkey;
	Button elk;
	Button esel;
	Button gorilla;
	Button minichicken;
	Button mouse;
	Button owl;
	/**
	 * Banner ad view: onCreate assigns and loads it, and onResume, onPause and onDestroy forward
	 * the lifecycle to it.
	 */
	private AdView adView;
	
	   /**
	    * Inflates the layout, finds the buttons and the ad view, starts the ad request and
	    * attaches one click handler per button. Each button must be looked up before its own
	    * setOnClickListener call below. The handlers read the fields only when tapped, so by then
	    * every lookup has run.
	    */
	   @Override 
	   protected void onCreate(Bundle savedInstanceState) 
	   { 
	           // Activity requires this call; without it the framework throws once onCreate
	           // returns.
	           super.onCreate(savedInstanceState); 
	           // Must run before the findViewById calls below, which search the view tree this
	           // inflates and would find nothing otherwise.
	           setContentView(R.layout.activity_main); 
	           
	           // Each id must name a Button in activity_main, or the implicit cast throws. A missing id
	           // leaves the field null, and the setOnClickListener call further down then throws.
	           bee = findViewById(R.id.buttonBee);
	           
	           cat = findViewById(R.id.buttonCat);
		           
		       
		           snake = findViewById(R.id.buttonSnake);
		           
		           
		           
		           chicken = findViewById(R.id.buttonChicken);
		           
		          
		           cow = findViewById(R.id.buttonCow);  
		           
		          
		           dog = findViewById(R.id.buttonDog);
		           
		           
		           duck = findViewById(R.id.buttonDuck);
		           
		           eagle = findViewById(R.id.buttonEagle);
		           
		           elephant = findViewById(R.id.buttonEle);
		           
		           frog = findViewById(R.id.buttonFrog);
		           
		           horse = findViewById(R.id.buttonHorse);
		           
		           lion = findViewById(R.id.buttonLion);
		           
		           monkey = findViewById(R.id.buttonMonkey);
		           
		           pig = findViewById(R.id.buttonPig);
		           
		           
		           sheep = findViewById(R.id.buttonSheep);
		           
		          // Admob
		           adView = findViewById(R.id.adView);
		              // loadAd returns at once and the request completes in the background, so the
		              // banner may stay empty for a moment while onCreate carries on; the builder
		              // adds no options to the request.
		              adView.loadAd(new AdRequest.Builder().build());
		           // Points the hardware volume keys at the media stream while this activity is in
		           // front, so they change media volume rather than the ringer even when no sound
		           // is playing.
		           setVolumeControlStream (AudioManager.STREAM_MUSIC);
		           
		           // Every click handler below follows the same four steps: blank all labels, show
		           // its own name, play its sound, then attach a listener that blanks its own
		           // label. A new handler must keep that order and also be added to the blanking
		           // list of all the others, because each handler names the buttons it clears
		           // itself.
		           bee.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  // Blanking every label first is what removes the previous animal's name
		                  // when another button is tapped before its sound has ended. playSound
		                  // releases that earlier player, so its own completion listener no longer
		                  // clears the label.
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  bee.setText(R.string.biene);
		                     // playSound swaps in a new player, so the listener must be attached
		                     // after it returns. On the very first tap the field is null until
		                     // this call, and attaching earlier would throw; on later taps the
		                     // listener would land on the player playSound has just released.
		                     playSound(R.raw.bee);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       // Clears only this button; the other labels were already blanked
		                       // when this tap began. The callback's parameter shadows the field
		                       // of the same name.
		                       bee.setText("");
		                   }
		          });
		                  }
		              });
              
		           
		           
		           // Example: tap bee, then cat while the bee sound still plays. The blanking
		           // below clears the bee label, and playSound resets and releases the bee player.
		           // Only the cat label shows until the cat sound ends.
		           cat.setOnClickListener(new OnClickListener() {

                  
		              @Override
		              public void onClick(View v) {
		           
		            	  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  cat.setText(R.string.katze);
		                     playSound(R.raw.cat);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       cat.setText("");
		                   }
		          });
		                  }
		              });
            
		           
		           // Tapping the same button twice restarts it. The label is blanked and set
		           // again, and the first player is released. The sound then plays from the start
		           // on a fresh player with a fresh listener.
		           snake.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  snake.setText(R.string.schlange);
		                     playSound(R.raw.snake);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       snake.setText("");
		                   }
		          });
		                  }
		              });
            
		           
		           // Each tap builds a new completion listener, but it is attached to the player
		           // created by that same tap, so listeners never pile up on one player.
		           chicken.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  chicken.setText(R.string.huhn);
		                     playSound(R.raw.chicken);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       chicken.setText("");
		                   }
		          });
		                  }
		              });
            
		           // Handlers never read the View argument; each one knows its button through the
		           // field it was attached to.
		           cow.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  cow.setText(R.string.kuh);
		                     playSound(R.raw.cow);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       cow.setText("");
		                   }
		          });
		                  }
		              });
            
            // If the activity pauses mid-sound, onPause releases the player, so this listener
            // never runs. The dog label then stays shown until another tap blanks it.
            dog.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  dog.setText(R.string.hund);
		                     playSound(R.raw.dog);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       dog.setText("");
		                   }
		          });
		                  }
		              });
            
            // Same sequence as the bee handler, with the duck name and sound. Any change to the
            // shared steps has to be repeated in each of these fifteen blocks.
            duck.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		            	  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  duck.setText(R.string.ente);
		                     playSound(R.raw.duck);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       duck.setText("");
		                   }
		          });
		                  }
		              });
            
            // Runs on the main thread, as does the completion callback below for a player created
            // here, so the label writes in both places do not race.
            eagle.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		            	  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  eagle.setText(R.string.adler);
		                     playSound(R.raw.eagle);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       eagle.setText("");
		                   }
		          });
		                  }
		              });
           
            // The ids used for this button, its string and its sound are spelled differently. All
            // three are constants in the generated R class, so a rename in the resources breaks
            // the build rather than this handler at run time.
            elephant.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  elephant.setText(R.string.elefant);
		                     playSound(R.raw.elephant);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       elephant.setText("");
		                   }
		          });
		                  }
		              });
            
            // The frog label is blanked by the list and then given its name straight after, so the
            // list's entry for the tapped button itself has no visible effect.
            frog.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  frog.setText(R.string.frosch);
		                     playSound(R.raw.frog);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       frog.setText("");
		                   }
		          });
		                  }
		              });
           
            monkey.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
                  bee.setText("");
                  cat.setText("");
                  snake.setText("");
                  chicken.setText("");
                  cow.setText("");
                  dog.setText("");
                  duck.setText("");
                  eagle.setText("");
                  elephant.setText("");
                  dog.setText("");
                  monkey.setText("");
                  horse.setText("");
                  lion.setText("");
                  pig.setText("");
                  sheep.setText("");
                  frog.setText("");
		           
		                  monkey.setText(R.string.affe);
		                     playSound(R.raw.monkey);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       monkey.setText("");
		                   }
		          });
		                  }
		              });
            
            // Each tap makes a fresh MediaPlayer through playSound rather than rewinding the
            // previous one, so creating and preparing a player is paid for on every tap.
            horse.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  horse.setText(R.string.pferd);
		                     playSound(R.raw.horse);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       horse.setText("");
		                   }
		          });
		                  }
		              });
            
            lion.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		            	  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  lion.setText(R.string.loewe);
		                     playSound(R.raw.lion);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       lion.setText("");
		                   }
		          });
		                  }
		              });
            
            // playSound starts playback before this handler attaches the listener. Both happen in
            // one pass on the main thread, so the end-of-sound callback can only be handled after
            // the attachment.
            pig.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		                  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  pig.setText(R.string.schwein);
		                     playSound(R.raw.pig);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       pig.setText("");
		                   }
		          });
		                  }
		              });
            
            
            // Last handler attached; after this, onCreate returns and all further work happens in
            // these callbacks and the lifecycle methods below.
            sheep.setOnClickListener(new OnClickListener() {

		                  
		              @Override
		              public void onClick(View v) {
		           
		            	  bee.setText("");
		                  cat.setText("");
		                  snake.setText("");
		                  chicken.setText("");
		                  cow.setText("");
		                  dog.setText("");
		                  duck.setText("");
		                  eagle.setText("");
		                  elephant.setText("");
		                  dog.setText("");
		                  monkey.setText("");
		                  horse.setText("");
		                  lion.setText("");
		                  pig.setText("");
		                  sheep.setText("");
		                  frog.setText("");
		                  sheep.setText(R.string.schaf);
		                     playSound(R.raw.sheep);
		                     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                 @Override
		                  public void onCompletion(MediaPlayer mediaPlayer) {
		                       sheep.setText("");
		                   }
		          });
		                  }
		              });
            
            
            
           
	   }
	       /**
	        * The one player all handlers share. It is null before the first tap and after onPause
	        * or onDestroy; otherwise it holds the player of the most recent tap. playSound
	        * replaces it, and the click handlers attach listeners to it right after.
	        */
	       private MediaPlayer mediaPlayer;

	    /**
	     * Stops and frees any current sound, then creates and starts a new player for the given
	     * raw resource. The player is left in mediaPlayer so the caller can attach a listener.
	     * resId must name an audio resource that MediaPlayer.create can open.
	     */
	    public void playSound(int resId) {
	           // Cleanup
	           if (mediaPlayer != null) {
	                  // reset stops playback and returns the player to its idle state before
	                  // release frees it, so a sound still playing is cut off here.
	                  mediaPlayer.reset();
	                  // A released player cannot be used again, which is why the field is
	                  // overwritten with a new player straight after instead of being reused.
	                  mediaPlayer.release();
	           }
	           // Create a new MediaPlayer to play this sound
	           mediaPlayer = MediaPlayer.create(this, resId);


	           // Start playing the sound
	           mediaPlayer.start();
	    }
	
	/**
	 * Resumes the banner once the activity is back in front, after the framework's own resume
	 * work.
	 */
	protected void onResume()
	   {
	      super.onResume();
	      // No null check here; this relies on onCreate having assigned adView before onResume
	      // runs.
	      adView.resume();
	   }

	   /**
	    * Nothing to restore on restart: any sound was released in onPause, and the next tap
	    * creates a new player.
	    */
	   @Override
	   protected void onRestart()
	   {
	      super.onRestart();
	   }

	   /**
	    * Only forwards to super; the player has already been released in onPause, which runs
	    * before onStop.
	    */
	   @Override
	   protected void onStop()
	   {
	      super.onStop();
	   }
	   /**
	    * Pauses the ad and releases any sound, so nothing keeps playing once the activity leaves
	    * the foreground.
	    */
	   protected void onPause()
	   {
	      adView.pause();
	      
	      super.onPause();

	      if (mediaPlayer != null) {
	            mediaPlayer.release();
	            // Nulling the field makes the next playSound and onDestroy skip this released
	            // player instead of calling reset on it.
	            mediaPlayer = null;
	          }
	   }

	   /**
	    * Tears down the ad and any remaining player before the framework's own teardown.
	    * mediaPlayer is normally already null here because onPause runs before onDestroy, so the
	    * player branch usually does nothing.
	    */
	   protected void onDestroy()
	   {
	      if (adView != null)
	         adView.destroy();
	      if(mediaPlayer != null) {
	            mediaPlayer.reset();
	            mediaPlayer.release();
	            mediaPlayer = null;
	          }
	      super.onDestroy();
	   }
	}
