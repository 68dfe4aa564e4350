/*
 * Runs the app's one screen: a list of spoken quotes that plays a bundled mp3 on tap and shares it
 * on long press, under an ad banner, with an interstitial ad and an options menu of store, share
 * and exit actions. Android lifecycle callbacks are forwarded to the shared runtime processBA,
 * which raises events such as activity_create that match the underscore-prefixed static methods
 * below. Creation waits for the first layout pass, then builds the per-instance runtime, runs the
 * globals, then create, then resume. The static handlers reach every view through mostCurrent, so
 * they need a current instance.
 */
package com.dalvezo.seumadrugawidget.full;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

public class main extends Activity implements B4AActivity{
	/**
	 * The visible instance. onCreate and onResume set it and onPause clears it. WaitForLayout and
	 * ResumeMessage stop when it is null or is another instance.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has finished for the current creation. onCreate resets it,
	 * so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout completes. While it holds, onCreate builds the
	 * process runtime and activity_create receives firsttime as true.
	 */
	static boolean isFirst = true;
    /**
     * Ensures initializeProcessGlobals runs the process-level globals of the three modules only
     * once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
    /**
     * Process-wide runtime, created on the first onCreate and reused by later instances. Every
     * event and hook passes through it.
     */
    public static BA processBA;
    /**
     * Per-instance runtime bound to the layout. It is null until afterFirstLayout, and onResume
     * uses that to tell a pending creation from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Entries collected by addMenuItem when _setuplayout calls AddMenuItem. onCreateOptionsMenu
     * turns them into real menu items.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weakly holds the instance that last paused without finishing, so a later onCreate can finish
     * it and leave only one instance alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Value of the last tapped list entry. _lstsons_itemclick compares against it to toggle
     * playback of the same quote.
     */
    public static long _lastclickedid = 0;
    /**
     * Banner height in pixels. _setuplayout sets it, and _ad_receivead uses it to push the views
     * down.
     */
    public static int _topoffset = 0;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA and records the display density.
		// Later creations instead finish the stale paused instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dalvezo.seumadrugawidget.full", "com.dalvezo.seumadrugawidget.full.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
		// Drops the old instance's runtime so nothing can use it before afterFirstLayout installs
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag and polling every 5 ms defers all runtime setup until the layout has
		// a real size.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls until the layout has been measured. For example, the first run sees width 0 and
	 * reposts itself 5 ms later. Once the width is nonzero, the measured size is copied into the
	 * layout params and afterFirstLayout runs once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout, and only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dalvezo.seumadrugawidget.full", "com.dalvezo.seumadrugawidget.full.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dalvezo.seumadrugawidget.full.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters. Process globals run once per process, then _globals gives this instance
        // fresh wrappers, and only then can activity_create initialise them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after create, so every later instance receives firsttime as false.
		isFirst = false;
		// onPause may have cleared mostCurrent while activity_create ran. In that case resume is
		// not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked by reflection so the menu is rebuilt from the items activity_create has just
        // added. A failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The list is created on first use. Duplicates are kept, so each call adds one more menu
	 * entry.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }   
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
     super.onCreateOptionsMenu(menu);
	// Enables the action bar home button only when a handler for it exists. Any reflection failure
	// is logged and ignored.
	try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
            		getClass().getMethod("getActionBar").invoke(this), true);  
        }
        }
        catch (Exception e) {
			e.printStackTrace();
		}
      // A hook that returns true takes over the menu completely. With no items, false is returned
      // and no menu is shown.
      if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
          return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				            // Called by reflection because the method exists only from API 11.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale, so "mnuLoja" raises
			// "mnuloja_click", which matches _mnuloja_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	 }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Home button clicks raise activity_actionbarhomeclick. Any other item goes to the platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is always returned so the menu can be shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (processBA.subExists("activity_windowfocuschanged"))
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
    /**
     * Passes the item title as sender, raises the entry's event with "_click" appended, and
     * consumes the click.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Each lookup is cached per instance. Null means the runtime has not been asked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back is consumed at once and handled in a posted runnable, so activity_keypress and
			// its modal dialog run after onKeyDown returns.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously. A false result falls through to the
				// platform.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result finishes the activity on Back and
		 * is passed on for other keys. For example, a volume key makes _activity_keypress return
		 * false, so this returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same caching rule as key down. A null or true result from activity_keyup consumes the
		// key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later calls to getIntent see it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance paused before afterFirstLayout has no wrapper, and nothing is raised for it.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The userclosed argument is isFinishing, so it is true when the activity is ending rather
        // than merely being covered.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending posts and static handlers see no visible instance.
        mostCurrent = null;
        // Only an instance that paused but is not finishing is remembered, so the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activity_resume is posted rather than raised directly. It is skipped during creation
        // because afterFirstLayout raises it itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Nothing is raised if this instance paused, or another became current, before the
			// post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the full result, while the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals for the new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _globals replaces these wrappers on each creation, so what they hold lives only as long as one
 * instance.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _player = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public AdmobInterstitialsAds _interstitialads = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfundo = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstsons = null;
public com.dalvezo.seumadrugawidget.full.frmwidget _frmwidget = null;
public com.dalvezo.seumadrugawidget.full.modgeral _modgeral = null;

/**
 * True from onCreate or onResume until onPause of any instance of this class.
 */
public static boolean isAnyActivityVisible() {
return main.mostCurrent != null;}

/**
 * All setup runs on every creation, as _globals gives each instance new wrappers. The ad view is
 * initialised before _setuplayout adds it and loads an ad. The layout is loaded before
 * _setuplayout and _addquotes, which size and fill its views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._interstitialads.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-0000000000000000/0000000000");
// Starts loading the interstitial during create. _activity_resume later reads its Status to decide
// whether to exit.
mostCurrent._interstitialads.LoadAd(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("frmPrincipal",mostCurrent.activityBA);
_setuplayout();
_addquotes();
// The player is bound to the process runtime with event prefix "MP".
mostCurrent._player.Initialize2(processBA,"MP");
return "";
}
/**
 * Consumes Back when "Não" is chosen. Every other key returns false, so onKeyDown lets the
 * platform handle it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2("Você deseja encerrar o aplicativo?","Encerrar este aplicativo?","Sim","","Não",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// only "Não" keeps the app open; any other answer closes it
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
return true;
 };
// Finishing and then exiting the application ends the process rather than only closing this
// screen.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops playback on every pause, rotation included, so audio does not continue after the screen
// goes away.
if (mostCurrent._player.IsPlaying()) { 
mostCurrent._player.Stop();};
return "";
}
public static String  _activity_resume() throws Exception{
// The flag is cleared before the status check, so a pending exit is looked at on one resume only.
// With any other status the app stays open.
if (modgeral._exitpending) { 
modgeral._exitpending = false;
// status 5: the interstitial has been shown and closed
if (mostCurrent._interstitialads.Status==5) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 };
return "";
}
/**
 * These ad events have no action. Only _ad_receivead changes the layout.
 */
public static String  _ad_adscreendismissed() throws Exception{
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _ad_presentscreen() throws Exception{
return "";
}
public static String  _ad_receivead() throws Exception{
// shift the content below the banner once an ad is shown
mostCurrent._imgfundo.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
// Worked example: a phone in portrait gets a 50 dip offset, which is 100 px at density 2. On a
// 1920 px tall screen, both views then start at 100 and are 1820 tall, ending at the screen bottom
// below the banner.
mostCurrent._imgfundo.setTop(_topoffset);
mostCurrent._imgfundo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._imgfundo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_topoffset);
mostCurrent._lstsons.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
mostCurrent._lstsons.setTop(_topoffset);
mostCurrent._lstsons.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._lstsons.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_topoffset);
return "";
}
public static String  _addquotes() throws Exception{
// A transparent scrolling background keeps the background image visible while the list scrolls.
mostCurrent._lstsons.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lstsons.getSingleLineLayout().Label.setTextSize(16);
// the value of each entry is the name of its mp3 asset
mostCurrent._lstsons.AddSingleLine2("Quero ver meu advogado!",(Object)(1));
mostCurrent._lstsons.AddSingleLine2("Atores vemos, costumes não sabemos!",(Object)(2));
mostCurrent._lstsons.AddSingleLine2("Patroa!",(Object)(3));
mostCurrent._lstsons.AddSingleLine2("Suponhamos que isto seja uma caveira...",(Object)(4));
mostCurrent._lstsons.AddSingleLine2("Chapéus, sapatos...",(Object)(5));
mostCurrent._lstsons.AddSingleLine2("Churros, churros...",(Object)(6));
mostCurrent._lstsons.AddSingleLine2("Se quiser chegar a ser alguém...",(Object)(7));
mostCurrent._lstsons.AddSingleLine2("As dívidas são sagradas!",(Object)(8));
mostCurrent._lstsons.AddSingleLine2("Fígaro, fígaro...",(Object)(9));
mostCurrent._lstsons.AddSingleLine2("Quando a fome aperta...",(Object)(10));
mostCurrent._lstsons.AddSingleLine2("As pessoas boas devem amar...",(Object)(11));
mostCurrent._lstsons.AddSingleLine2("K-E-J-O",(Object)(12));
mostCurrent._lstsons.AddSingleLine2("Algumas mulheres me chamam...",(Object)(13));
mostCurrent._lstsons.AddSingleLine2("Não!",(Object)(14));
mostCurrent._lstsons.AddSingleLine2("Reprovada!",(Object)(15));
mostCurrent._lstsons.AddSingleLine2("Reprovado!",(Object)(16));
mostCurrent._lstsons.AddSingleLine2("Silêncio!",(Object)(17));
mostCurrent._lstsons.AddSingleLine2("Me nego a dever a um careca...",(Object)(18));
mostCurrent._lstsons.AddSingleLine2("Na salada a gente coloca vinagre...",(Object)(19));
mostCurrent._lstsons.AddSingleLine2("Quero ver outra vez...",(Object)(20));
mostCurrent._lstsons.AddSingleLine2("Nunca!",(Object)(21));
mostCurrent._lstsons.AddSingleLine2("O que disse?",(Object)(22));
mostCurrent._lstsons.AddSingleLine2("Eu sou pobre, mas honrado!",(Object)(23));
mostCurrent._lstsons.AddSingleLine2("'Prerigo'!",(Object)(24));
mostCurrent._lstsons.AddSingleLine2("Que que foi, que que foi...",(Object)(25));
mostCurrent._lstsons.AddSingleLine2("Hahahahahahaha!",(Object)(26));
mostCurrent._lstsons.AddSingleLine2("E então Sr. Barba, vamos tirar a barriga?",(Object)(27));
mostCurrent._lstsons.AddSingleLine2("Não quer barrigar, Sr. Graxa?",(Object)(28));
mostCurrent._lstsons.AddSingleLine2("Eu sem um centavo no bolso...",(Object)(29));
mostCurrent._lstsons.AddSingleLine2("Time is money...",(Object)(30));
mostCurrent._lstsons.AddSingleLine2("São todas assim...",(Object)(31));
mostCurrent._lstsons.AddSingleLine2("Toma!!!",(Object)(32));
mostCurrent._lstsons.AddSingleLine2("Não existe um mau trabalho...",(Object)(33));
mostCurrent._lstsons.AddSingleLine2("Não há nada mais trabalhoso...",(Object)(34));
mostCurrent._lstsons.AddSingleLine2("A vingança nunca é plena...",(Object)(35));
mostCurrent._lstsons.AddSingleLine2("Para aprender uma língua estrangeira...",(Object)(36));
mostCurrent._lstsons.AddSingleLine2("Se a foto sair feia...",(Object)(37));
mostCurrent._lstsons.AddSingleLine2("Ah, é uma nova dança?",(Object)(38));
mostCurrent._lstsons.AddSingleLine2("Como se eu tivesse muito medo...",(Object)(39));
mostCurrent._lstsons.AddSingleLine2("Passou voando o quê?",(Object)(40));
mostCurrent._lstsons.AddSingleLine2("O que está esperando...",(Object)(41));
mostCurrent._lstsons.AddSingleLine2("Veja só o que eu faço...",(Object)(42));
mostCurrent._lstsons.AddSingleLine2("Toma a sua bola!",(Object)(43));
mostCurrent._lstsons.AddSingleLine2("Não, é um liquidificador!",(Object)(44));
mostCurrent._lstsons.AddSingleLine2("E esse cartão você vai mandar...",(Object)(45));
mostCurrent._lstsons.AddSingleLine2("Cai fora!",(Object)(46));
mostCurrent._lstsons.AddSingleLine2("Ai, a mulher de quem?",(Object)(47));
mostCurrent._lstsons.AddSingleLine2("Camisola de papel...",(Object)(48));
mostCurrent._lstsons.AddSingleLine2("Mas quem é esse senhor?",(Object)(49));
mostCurrent._lstsons.AddSingleLine2("Corta ele de uma vez...",(Object)(50));
mostCurrent._lstsons.AddSingleLine2("Ai, mamãezinha...",(Object)(51));
mostCurrent._lstsons.AddSingleLine2("Fui eu!",(Object)(52));
mostCurrent._lstsons.AddSingleLine2("Diga, meu amor...",(Object)(53));
mostCurrent._lstsons.AddSingleLine2("Acha que eu sou tatu?",(Object)(54));
mostCurrent._lstsons.AddSingleLine2("Por isso que às vezes cheira tão mal...",(Object)(55));
mostCurrent._lstsons.AddSingleLine2("Burra, burra? Que burra?",(Object)(56));
mostCurrent._lstsons.AddSingleLine2("Feia é a sua tia!!!",(Object)(57));
mostCurrent._lstsons.AddSingleLine2("O Seu Madruga gosta mais das bonitas...",(Object)(58));
mostCurrent._lstsons.AddSingleLine2("É que é uma guitarra muito velha...",(Object)(59));
mostCurrent._lstsons.AddSingleLine2("Loteria!!!",(Object)(60));
mostCurrent._lstsons.AddSingleLine2("Higiênicos churros...",(Object)(61));
mostCurrent._lstsons.AddSingleLine2("Minha boca é um túmulo...",(Object)(62));
// The values run from 1 to 63 in order, so the row at position p plays asset (p+1).mp3.
mostCurrent._lstsons.AddSingleLine2("É que eu não me lembrava...",(Object)(63));
return "";
}
public static void initializeProcessGlobals() {
    
    // The flag is set before the calls, so a failure is not retried. Any exception is rethrown
    // unchecked.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
frmwidget._process_globals();
modgeral._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _globals() throws Exception{
// Fresh wrappers for the new instance. The statics are reset too, so a new screen forgets the last
// tapped quote and the banner offset.
mostCurrent._player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialads = new AdmobInterstitialsAds();
mostCurrent._imgfundo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lstsons = new anywheresoftware.b4a.objects.ListViewWrapper();
_lastclickedid = 0;
_topoffset = 0;
return "";
}
public static String  _lstsons_itemclick(int _position,Object _value) throws Exception{
// clicking the quote that is playing stops it; otherwise the clicked quote is played
if (_lastclickedid==BA.ObjectToNumber(_value)) { 
// Worked example: quote 5 is playing and 5 is tapped again, so playback stops. Tapping 5 a third
// time reloads 5.mp3 and plays it. Tapping 7 at any point stops 5 and plays 7.mp3.
if (mostCurrent._player.IsPlaying()) { 
mostCurrent._player.Stop();
 }else {
_lastclickedid = BA.ObjectToLongNumber(_value);
mostCurrent._player.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(BA.ObjectToString(_value)+".mp3"));
mostCurrent._player.Play();
 };
 }else {
_lastclickedid = BA.ObjectToLongNumber(_value);
if (mostCurrent._player.IsPlaying()) { 
mostCurrent._player.Stop();
 };
mostCurrent._player.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(BA.ObjectToString(_value)+".mp3"));
mostCurrent._player.Play();
 };
return "";
}
/**
 * Shows a one-entry chooser. Any result other than index 0, such as dismissing the list, does
 * nothing.
 */
public static String  _lstsons_itemlongclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _menu = new anywheresoftware.b4a.objects.collections.List();
_menu.Initialize();
_menu.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Compartilhar esta fala..."}));
// index 0 is the only entry, "Compartilhar esta fala..."
if (anywheresoftware.b4a.keywords.Common.InputList(_menu,"Eu quero...",-1,mostCurrent.activityBA)==0) { 
// The copy always goes to the fixed name madruga.mp3 in external storage, so each share replaces
// the previous file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"madruga.mp3")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"madruga.mp3");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(BA.ObjectToString(_value)+".mp3"),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"madruga.mp3");
// The single path is wrapped in a one-element list, because _shareaudiofiles accepts any number of
// files.
_shareaudiofiles(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"madruga.mp3")}),"Compartilhar esta fala...");
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _mnucompartilhar_click() throws Exception{
// A plain-text SEND carrying the store link, wrapped in a chooser so the user picks the target
// app.
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT","Baixe agora: https://play.google.com/store/apps/details?id=com.dalvezo.seumadrugawidget.full");
_i.PutExtra("android.intent.extra.SUBJECT","Seu Madruga Widget");
_i.WrapAsIntentChooser("Compartilhar aplicativo via...");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
public static String  _mnufacebook_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
// VIEW on a web address opens it in whatever app handles links.
_i.Initialize("android.intent.action.VIEW","http://www.facebook.com/samplestudio");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
public static String  _mnuloja_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
// The market scheme opens this package's listing in the store app.
_i.Initialize("android.intent.action.VIEW","market://details?id=com.dalvezo.seumadrugawidget.full");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
public static String  _mnumaisapps_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
// QUOTE wraps the publisher name in double quotes, so the store search matches the exact
// publisher.
_i.Initialize("android.intent.action.VIEW",("market://search?q=pub:"+anywheresoftware.b4a.keywords.Common.QUOTE+"Sample Studio"+anywheresoftware.b4a.keywords.Common.QUOTE+""));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
public static String  _mnuparceiros_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",("market://search?q=pub:"+anywheresoftware.b4a.keywords.Common.QUOTE+"Example Partner Ltd"+anywheresoftware.b4a.keywords.Common.QUOTE+""));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
/**
 * Unlike the Back handler, only "Sim" exits here. Any other answer leaves the app open.
 */
public static String  _mnusair_click() throws Exception{
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2("Você deseja encerrar o aplicativo?","Encerrar este aplicativo?","Sim","","Não",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Interstitial events are ignored, and only its Status is read in _activity_resume.
 */
public static String  _mwadi_adfailedtoload(String _reason) throws Exception{
return "";
}
public static String  _mwadi_adloaded() throws Exception{
return "";
}
public static String  _setuplayout() throws Exception{
// banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// Width greater than height means landscape. For example, a 5-inch phone held upright with 1080 by
// 1920 px gets 50 dip, and 32 dip when turned sideways.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
_topoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
_topoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
_topoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// Both views first fill the whole screen beneath the banner. _ad_receivead moves them down only
// after an ad arrives.
mostCurrent._imgfundo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._imgfundo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._lstsons.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
mostCurrent._lstsons.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
mostCurrent._lstsons.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._lstsons.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
// The banner is added last at the top, full width and _topoffset high, so it sits above the list.
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_topoffset);
// Lets pending UI messages run after adding the banner and before the ad is requested.
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._adview.LoadAd();
// These are queued through addMenuItem in this order, and onCreateOptionsMenu builds the menu from
// them.
mostCurrent._activity.AddMenuItem("Atualizar ou comentar...","mnuLoja");
mostCurrent._activity.AddMenuItem("Mais aplicativos...","mnuMaisApps");
mostCurrent._activity.AddMenuItem("Apps de parceiros...","mnuParceiros");
mostCurrent._activity.AddMenuItem("Facebook...","mnuFacebook");
mostCurrent._activity.AddMenuItem("Compartilhar...","mnuCompartilhar");
mostCurrent._activity.AddMenuItem("Sair","mnuSair");
return "";
}
/**
 * Turns each path into a URI and sends all of them in one SEND_MULTIPLE intent typed audio/mp3.
 */
public static String  _shareaudiofiles(anywheresoftware.b4a.objects.collections.List _files,String _msg) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND_MULTIPLE","");
_i.SetType("audio/mp3");
anywheresoftware.b4a.objects.collections.List _uriparcel = new anywheresoftware.b4a.objects.collections.List();
_uriparcel.Initialize();
{
final int count = _files.getSize();
for (int index = 0; index < count;index++){
String _f = BA.ObjectToString(_files.Get(index));
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+_f);
_uriparcel.Add(_uri.getObject());
 }
};
// attach the file URIs to the intent itself
JavaObject _jo = new JavaObject();
_jo.setObject(_i.getObject());
// For SEND_MULTIPLE, the stream extra must be a list of Parcelable URIs, which is put directly on
// the underlying intent.
_jo.RunMethod("putParcelableArrayListExtra",new Object[]{"android.intent.extra.STREAM",_uriparcel.getObject()});
// Wrapped in a chooser only after the extras are set, then started from this instance's runtime.
_i.WrapAsIntentChooser(_msg);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
}
