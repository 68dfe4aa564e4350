/*
 * Runs a home-screen widget as an Android service that shows a random Portuguese phrase and plays
 * a random sound clip from the assets. Broadcasts reach frmwidget_BR, which starts the service
 * with the received intent attached. handleStart then raises service_start, whose handler gives
 * that intent to the RemoteViews wrapper so it can raise the widget's own events. Those events
 * land in the rv_ and click handlers, which change the shared static _widget and _player and push
 * the layout with UpdateWidget. Lifecycle callbacks are dispatched by name through processBA,
 * which is created once per process and reused by later service instances.
 */
package com.dalvezo.seumadrugawidget.full;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class frmwidget extends  android.app.Service{
	/**
	 * Does not handle broadcasts itself: it forwards each one to the service, nesting the received
	 * intent as the "b4a_internal_intent" extra so handleStart can recover it.
	 */
	public static class frmwidget_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, frmwidget.class);
			// A null intent still starts the service, just without the nested extra, so
			// service_start gets the bare start intent.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Holds the instance that is currently alive; it is set in onCreate and cleared in onDestroy,
     * so it is null between instances.
     */
    static frmwidget mostCurrent;
	/**
	 * Static, so it is shared by every instance of the service for the life of the process; the
	 * static handlers below pass it on every call into the runtime.
	 */
	public static BA processBA;
    private ServiceHelper _service;
	
	
	/**
	 * Static, so it outlives any one service instance; it starts as an empty wrapper from
	 * _process_globals and is replaced by the bound layout in _service_create.
	 */
	public static RemoteViewsWrapper _widget = null;
public static MediaPlayerWrapper _player = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.dalvezo.seumadrugawidget.full.main _main = null;
public com.dalvezo.seumadrugawidget.full.modgeral _modgeral = null;

public static Class<?> getObject() {
		return frmwidget.class;
	}
	@Override
	public void onCreate() {
		mostCurrent = this;
        // Only the first onCreate in a process does this one-time setup; later instances skip it
        // and reuse processBA and its loaded handler table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.dalvezo.seumadrugawidget.full", "com.dalvezo.seumadrugawidget.full.frmwidget");
            try {
                // Process-wide globals are initialized through the main class, looked up by name
                // within the package, before the handler table is loaded; any failure aborts
                // creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch(Exception e) {
                throw new RuntimeException(e);
			}
            // Builds htSubs, the name-to-method table that raiseEvent and handleStart use to find
            // the lowercase handlers such as service_create and service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        // Set on every creation, because onDestroy clears it and a fresh instance may follow while
        // processBA survives.
        processBA.service = this;
        processBA.setActivityPaused(false);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, ("com.dalvezo.seumadrugawidget.full.frmwidget"), processBA, _service);
        }
		BA.LogInfo("** Service (frmwidget) Create **");
		// Dispatches to _service_create, which binds the layout and prepares the player; Android
		// runs onCreate before any start call, so _widget is ready when service_start arrives.
		processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
	}
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }
   @Override
   public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
	   // Both start callbacks route through handleStart, so old and new start paths raise the same
	   // event.
	   handleStart(intent);
       processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
	   // START_NOT_STICKY means Android will not recreate the service after killing it unless a
	   // new start intent arrives, for example the next widget broadcast.
	   return android.app.Service.START_NOT_STICKY;
   }
   private void handleStart(android.content.Intent intent) {
    	 BA.LogInfo("** Service (frmwidget) Start **");
		java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
            // The handler gets an IntentWrapper only when its signature takes a parameter;
            // _service_start does, so this branch is the one taken.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    // intents forwarded by frmwidget_BR carry the original intent as an extra
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
			processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }

		}
    }
	
	/**
	 * Returns null, so clients cannot bind to this service; it runs only through start calls.
	 */
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (frmwidget) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Cleared so the runtime no longer points at the destroyed instance, while processBA
        // itself stays for the next onCreate.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

/**
 * Tapping the image shows a new random phrase; SetText only changes the local RemoteViews and
 * UpdateWidget then sends them to the home screen, so this order matters.
 */
public static String  _imgimagem_click() throws Exception{
_showrandomphrase();
_widget.UpdateWidget(processBA);
 return "";
}
/**
 * Tapping the sound label only plays a clip and leaves the layout untouched, so no UpdateWidget
 * call follows.
 */
public static String  _lblsom_click() throws Exception{
_playrandomsound();
 return "";
}
public static String  _process_globals() throws Exception{
_widget = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Runs when the host reports the widget disabled, and stops the service.
 */
public static String  _rv_disabled() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
/**
 * Runs when the host asks for a refresh, and does the same as tapping the image: new phrase, then
 * push.
 */
public static String  _rv_requestupdate() throws Exception{
_showrandomphrase();
_widget.UpdateWidget(processBA);
return "";
}
public static String  _playrandomsound() throws Exception{
// upper bound of Rnd is exclusive
int _randomnumbersound = anywheresoftware.b4a.keywords.Common.Rnd(1,64);
// The file name is the number plus ".mp3" in the assets directory; for example, a roll of 17 loads
// "17.mp3".
_player.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.NumberToString(_randomnumbersound)+".mp3");
_player.Play();
return "";
}
public static String  _showrandomphrase() throws Exception{
// upper bound of Rnd is exclusive, so this yields 1 to 50
int _randomnumberphrase = anywheresoftware.b4a.keywords.Common.Rnd(1,51);
// Each value from 1 to 50 sets the lblFrase view to one quoted phrase; for example, a roll of 33
// selects case 33. The default branch is not reached with this range and would leave the label
// unchanged.
switch (_randomnumberphrase) {
case 1: {
_widget.SetText(processBA,"lblFrase","'Isso é boxe, não uma briga de mulas!'");
 break; }
case 2: {
_widget.SetText(processBA,"lblFrase","'Quando a fome aperta, a vergonha afrouxa.'");
 break; }
case 3: {
_widget.SetText(processBA,"lblFrase","'Você não sabe o que é sentido figurado? Na escola não te dão aulas de geometria?'");
 break; }
case 4: {
_widget.SetText(processBA,"lblFrase","'Olha, se existisse Olimpíada para idiotas, você ganharia a medalha de ouro!'");
 break; }
case 5: {
_widget.SetText(processBA,"lblFrase","'O senhor está vendendo balões? Não, são azeitonas infláveis!'");
 break; }
case 6: {
_widget.SetText(processBA,"lblFrase","'A barriga é a última que morre Seu Esperança.'");
 break; }
case 7: {
_widget.SetText(processBA,"lblFrase","'Pra aprendermos outro idioma temos que estudar anatomia, já que a língua faz parte do corpo humano.'");
 break; }
case 8: {
_widget.SetText(processBA,"lblFrase","'O senhor é simpático. A senhora também é simpática. O senhor é bonito. A senhora também é simpática.'");
 break; }
case 9: {
_widget.SetText(processBA,"lblFrase","'Saí pela janela, porque pago o aluguel para sair por onde eu bem entender!'");
 break; }
case 10: {
_widget.SetText(processBA,"lblFrase","'Claro! São todas iguais, primeiro amor, amor, amor! Depois vem a cacetada!'");
 break; }
case 11: {
_widget.SetText(processBA,"lblFrase","'Estou falando com a mula, não com seus carrapatos!'");
 break; }
case 12: {
_widget.SetText(processBA,"lblFrase","'Papai você viu um sapato voando por aí? O quê? Ah, vi sim aquele da Sapatos Airlines!'");
 break; }
case 13: {
_widget.SetText(processBA,"lblFrase","'Mas é muita barriga, Senhor Bondade... Digo, digo...'");
 break; }
case 14: {
_widget.SetText(processBA,"lblFrase","'Somente as pessoas ruins sentem prazer em ver o sofrimento alheio.'");
 break; }
case 15: {
_widget.SetText(processBA,"lblFrase","'Tá me chamando de troglodita? Ah, bom... Pensei que tivesse dito poliglota.'");
 break; }
case 16: {
_widget.SetText(processBA,"lblFrase","'Olha, Quico… diga a sua mãe que, na salada, a gente coloca vinagre… e não cachaça!'");
 break; }
case 17: {
_widget.SetText(processBA,"lblFrase","'Tem uma coisa que não inventaram, e que eu estou a ponto de inventar, são as bolas feitas com bochechas de moleque aloprado!'");
 break; }
case 18: {
_widget.SetText(processBA,"lblFrase","'Sabe o que eu faço quando gritam comigo? Eu vou pra minha casa...'");
 break; }
case 19: {
_widget.SetText(processBA,"lblFrase","'Você sabe quanto custa trazer um artista do estrangeiro? Ainda mais sendo de outro país?'");
 break; }
case 20: {
_widget.SetText(processBA,"lblFrase","'Se soubesse que tinha mandado um idiota fazer isso, tinha ido eu mesmo.'");
 break; }
case 21: {
_widget.SetText(processBA,"lblFrase","'Não consigo uma boa recomendação de trabalho do meu último patrão porque ele morreu há vinte anos.'");
 break; }
case 22: {
_widget.SetText(processBA,"lblFrase","'São todas assim: começam ficando com o chapéu e acabam ficando com a carteira!'");
 break; }
case 23: {
_widget.SetText(processBA,"lblFrase","'Posso não ter um centavo no bolso, mas tenho um sorriso no rosto e isso vale mais que todo dinheiro do mundo.'");
 break; }
case 24: {
_widget.SetText(processBA,"lblFrase","'Não há nada mais trabalhoso do que viver sem trabalhar.'");
 break; }
case 25: {
_widget.SetText(processBA,"lblFrase","'Minha senhora, se acha que pode me comprar com alguns presentinhos, eu vou lhe dizer uma coisa... eu aceito!'");
 break; }
case 26: {
_widget.SetText(processBA,"lblFrase","'Eu sabia que você era idiota, mas não a nível executivo!'");
 break; }
case 27: {
_widget.SetText(processBA,"lblFrase","'Eu sempre deixo as vagas de empregos para os mais jovens, e venho adotando essa nobre atitude desde os meus 15 anos!'");
 break; }
case 28: {
_widget.SetText(processBA,"lblFrase","'O porco perde os dentes, mas não perde a barriga.'");
 break; }
case 29: {
_widget.SetText(processBA,"lblFrase","'A vingança nunca é plena, mata a alma e a envenena.'");
 break; }
case 30: {
_widget.SetText(processBA,"lblFrase","'Não existe trabalho ruim. O ruim é ter de trabalhar.'");
 break; }
case 31: {
_widget.SetText(processBA,"lblFrase","'Que que foi, que que foi, que que há?'");
 break; }
case 32: {
_widget.SetText(processBA,"lblFrase","'Que que foi, que que foi, que que isso!?'");
 break; }
case 33: {
_widget.SetText(processBA,"lblFrase","'Francamente, Francamente!'");
 break; }
case 34: {
_widget.SetText(processBA,"lblFrase","'As pessoas boas devem amar seus inimigos.'");
 break; }
case 35: {
_widget.SetText(processBA,"lblFrase","'Diga ao seu Barriga que eu fui cortar o cabelo do Kojak.'");
 break; }
case 36: {
_widget.SetText(processBA,"lblFrase","'Um momentinho, um momentinho.'");
 break; }
case 37: {
_widget.SetText(processBA,"lblFrase","'Não se pode dormir aqui com tanta criança, com tanta bruxa!'");
 break; }
case 38: {
_widget.SetText(processBA,"lblFrase","'Sou pobre, porém honrado!'");
 break; }
case 39: {
_widget.SetText(processBA,"lblFrase","'Isto é uma caliúnia! Uma caliúnia! Você sabe o que é uma caliúnia?'");
 break; }
case 40: {
_widget.SetText(processBA,"lblFrase","'Por 100 mangos eu posso até ser a madrinha do casamento!'");
 break; }
case 41: {
_widget.SetText(processBA,"lblFrase","'Não estou triste porque não arranjei emprego. Estou triste porque consegui arranjar.'");
 break; }
case 42: {
_widget.SetText(processBA,"lblFrase","'Chaves, vai ver se a porca do vizinho botou um ovo!'");
 break; }
case 43: {
_widget.SetText(processBA,"lblFrase","'Mas de qualquer forma eu queria saber como é que eu vou pagar tudo isso... Não responda!'");
 break; }
case 44: {
_widget.SetText(processBA,"lblFrase","'Um feliz Dia das Mães para todas aquelas senhoras, que tem de aturar seus filhos com cara de lagartixa com cãimbra!'");
 break; }
case 45: {
_widget.SetText(processBA,"lblFrase","'O trabalho me fascina tanto, mas tanto, que chego a ficar parado, olhando para ele, sem conseguir fazer nada...'");
 break; }
case 46: {
_widget.SetText(processBA,"lblFrase","'Será que vocês não podem ficar nenhum só minuto chupando a barriga do senhor Sangue?'");
 break; }
case 47: {
_widget.SetText(processBA,"lblFrase","'Se, de repente, pintar uma vontade louca de trabalhar, sente-se e espere ela passar.'");
 break; }
case 48: {
_widget.SetText(processBA,"lblFrase","'Devemos perdoar as ofensas... Devemos perdoar as afrontas... Devemos perdoar os aluguéis atrasados...'");
 break; }
case 49: {
_widget.SetText(processBA,"lblFrase","'Somente um idiota responde uma pergunta com outra pergunta.'");
 break; }
case 50: {
_widget.SetText(processBA,"lblFrase","'As dívidas são sagradas!'");
 break; }
default: {
 break; }
}
return "";
}
public static String  _service_create() throws Exception{
// Binds the layout resource to _widget with the event prefix "rv"; that prefix is how host events
// reach _rv_requestupdate and _rv_disabled.
_widget = RemoteViewsWrapper.createRemoteViews(processBA, R.layout.frmwidget_layout, "frmWidget", "rv");
// Initializes the player that _process_globals created, with "MP" as its event prefix; this relies
// on _player already existing.
_player.Initialize2(processBA,"MP");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Hands the incoming intent to the RemoteViews wrapper, which raises the matching widget event,
// such as an update, a disable or a view click, for the handlers above.
_widget.HandleWidgetEvents(processBA,_startingintent.getObject());
return "";
}
}
