/*
 * Drives a game's sound and video on Android through static state. Short effects play from a
 * SoundPool with several round-robin instances per effect. Background tracks use one MediaPlayer
 * per slot, and videos open by starting activities. init sizes the per-slot arrays from native
 * counts. loadSound and loadMusic then read files from a directory on external storage, and the
 * play, pause, stop and unload methods act on a slot by index, with a stored state code per music
 * slot keeping each MediaPlayer call in a state that allows it. suspend, destroySoundPool and
 * resume save playing music, tear down the pool and rebuild it, while a separate installer set
 * plays raw resources through its own pool.
 */
package com.solsatra.android.GAND.GloftRFHP;

import android.content.Context;
import android.content.Intent;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import java.io.File;

/**
 * Every member is static, so the whole process shares one set of pools, players and state arrays.
 * init must run before any method that reads the per-slot arrays, since it allocates them.
 */
class GLMediaPlayer
{
    /**
     * Set to the last index that loadMusic or loadInstallerMusic gave a completion listener; game
     * and installer music share it.
     */
    static int                  currentIndex               = 0                  ;

    /**
     * True while effects may be loaded, played or unloaded through the pool. init and resume set
     * it and destroySoundPool clears it; most effect methods check it first and do nothing while
     * it is false.
     */
    static boolean              m_bAudioSession            = false              ;
    /**
     * Guards init so the arrays are allocated once; later init calls, even with other sizes,
     * change nothing.
     */
    static boolean              m_bInit                    = false              ;

    /**
     * Sent as the isHideButton extra when ResumeMovie restarts the video activity.
     */
    public static  boolean      b_LastVideoSetting        ;
    /**
     * Full path of the last video started by loadMovie, reused by ResumeMovie.
     */
    public static  String       str_LastVideo       ;

    /**
     * Kind of asset held by each slot, stored in mSoundType; UNKNOW means no load has succeeded
     * yet, so suspend and resume skip the slot.
     */
    public static final int     SOUND_TYPE_UNKNOW          = -1                 ;
    public static final int     SOUND_TYPE_MUSIC           = 0                  ;
    public static final int     SOUND_TYPE_SFX             = 1                  ;

    /**
     * Codes for mMusicState and mInstallerMusicState that follow each MediaPlayer through its
     * lifecycle. STATE_IDLE is 0, so a freshly allocated state array starts every slot as idle,
     * which stopAllMusic skips.
     */
    public static final int     STATE_IDLE                 = 0                  ;
    public static final int     STATE_END                  = 1                  ;
    public static final int     STATE_ERROR                = 2                  ;
    public static final int     STATE_PREPARING            = 3                  ;
    public static final int     STATE_INITIALIZED          = 4                  ;
    public static final int     STATE_PREPARED             = 5                  ;
    public static final int     STATE_STARTED              = 6                  ;
    public static final int     STATE_STOPPED              = 7                  ;
    public static final int     STATE_PAUSED               = 8                  ;
    public static final int     STATE_PLAYBACK_COMPLETED   = 9                  ;

    //Sound Pool params
    public static final int     SP_LOAD_INDEX              = 0                  ;
    public static final int     SP_PLAY_INDEX              = 1                  ;
    public static final int     SP_PROPERTIES              = 2                  ;

    public static final int     SP_STEAM_TYPE              = 3                  ;

    //MediaPlayer
    public static String        []mSoundFile               ;
    /**
     * Length of each effect in milliseconds, measured by loadSound with a probe MediaPlayer.
     */
    public static int           []mSoundDuration           ; //Play Duration
    /**
     * One SOUND_TYPE value per slot, written when loadSound or loadMusic succeeds.
     */
    static int                  []mSoundType               ;


    /**
     * Plays a file on its own thread for playSoundAsync; suspend stops it. The constructor string
     * is the tag the player logs under.
     */
    static AsyncPlayer mAsyncPlayer = new AsyncPlayer("GLMediaPlayerAsync");

    // list all names of sounds file
    public static final String[] sounds_name =
    {
        "m_match_intro.ogg",
        "m_menu2.ogg",
        "m_splash_menu.ogg",
        "m_team_formation.ogg",
        "sfx_block_ball.ogg",
        "sfx_catch_slow.ogg",
        "sfx_head.ogg",
        "sfx_hit_goalpost.ogg",
        "sfx_net.ogg",
        "sfx_pass.ogg",
        "sfx_shoot.ogg",
        "sfx_tackle.ogg",
        "sfx_whistle_bigfault.ogg",
        "sfx_whistle_end.ogg",
        "sfx_whistle_engagement.ogg",
        "sfx_whistle_fault.ogg",
        "sfx_whistle_halftime.ogg",
        "sfx_whistle_out.ogg",
        "vfx_acrobatic_shot.3.ogg",
        "vfx_acrobatic_shot.4.ogg",
        "vfx_ambitious_pass.1.ogg",
        "vfx_ambitious_pass.ogg",
        "vfx_ball_out-01.ogg",
        "vfx_cleared_it.1.ogg",
        "vfx_cleared_it.ogg",
        "vfx_corner_kick.ogg",
        "vfx_counter_Attack.2.ogg",
        "vfx_counter_Attack.ogg",
        "vfx_cross.1.ogg",
        "vfx_cross.ogg",
        "vfx_dangerous_cross.2.ogg",
        "vfx_dangerous_cross.ogg",
        "vfx_defence.1.ogg",
        "vfx_defence.ogg",
        "vfx_diving_header.3.ogg",
        "vfx_diving_header.ogg",
        "vfx_end.1.ogg",
        "vfx_end.2.ogg",
        "vfx_end.4.ogg",
        "vfx_end.ogg",
        "vfx_flag.1.ogg",
        "vfx_free_kick.1.ogg",
        "vfx_free_kick.ogg",
        "vfx_goal1.2.ogg",
        "vfx_goal1.5.ogg",
        "vfx_goal1.ogg",
        "vfx_goal2.1.ogg",
        "vfx_goal3.1.ogg",
        "vfx_goal3.3.ogg",
        "vfx_goal_kick.2.ogg",
        "vfx_goal_kick.ogg",
        "vfx_goal_post.1.ogg",
        "vfx_goal_post.ogg",
        "vfx_good_chance.2.ogg",
        "vfx_good_chance.3.ogg",
        "vfx_good_chance.ogg",
        "vfx_good_pass.1.ogg",
        "vfx_good_pass.2.ogg",
        "vfx_good_pass.ogg",
        "vfx_good_solution.3.ogg",
        "vfx_good_through_pass.3.ogg",
        "vfx_good_through_pass.ogg",
        "vfx_great_save.1.ogg",
        "vfx_great_save.3.ogg",
        "vfx_half_time.1.ogg",
        "vfx_half_time.2.ogg",
        "vfx_half_time.ogg",
        "vfx_hello_welcome.5.ogg",
        "vfx_hello_welcome.6.ogg",
        "vfx_hello_welcome.7.ogg",
        "vfx_hello_welcome.ogg",
        "vfx_here_go_again.1.ogg",
        "vfx_here_go_again.4.ogg",
        "vfx_here_go_again.ogg",
        "vfx_hes_well_in.ogg",
        "vfx_injured.1.ogg",
        "vfx_injured.2.ogg",
        "vfx_interception.2.ogg",
        "vfx_kickoff.1.ogg",
        "vfx_kickoff.ogg",
        "vfx_long_pass.1.ogg",
        "vfx_missed_target.1.ogg",
        "vfx_nice_curve.3.ogg",
        "vfx_nice_curve.ogg",
        "vfx_nice_interception.1.ogg",
        "vfx_nice_shot.2.ogg",
        "vfx_nice_shot.3.ogg",
        "vfx_nice_shot.ogg",
        "vfx_nice_tackle.1.ogg",
        "vfx_nice_tackle.3.ogg",
        "vfx_nice_tackle.4.ogg",
        "vfx_obvious_foul-01.ogg",
        "vfx_offside-01.ogg",
        "vfx_offside-04.ogg",
        "vfx_one_two.1.ogg",
        "vfx_one_two.ogg",
        "vfx_penalty.2.ogg",
        "vfx_penalty.ogg",
        "vfx_poor_pass.ogg",
        "vfx_powerful_header.1.ogg",
        "vfx_powerful_header.ogg",
        "vfx_powerful_shot.2.ogg",
        "vfx_powerful_shot.ogg",
        "vfx_red_card.1.ogg",
        "vfx_red_card.ogg",
        "vfx_sent_off.1.ogg",
        "vfx_sent_off.ogg",
        "vfx_smart_pass.1.ogg",
        "vfx_smart_pass.ogg",
        "vfx_substitution.1.ogg",
        "vfx_substitution.2.ogg",
        "vfx_superb_dribbling.1.ogg",
        "vfx_superb_dribbling.ogg",
        "vfx_throw_in.2.ogg",
        "vfx_throw_in.ogg",
        "vfx_tough_on_ball.1.ogg",
        "vfx_tough_on_ball.ogg",
        "vfx_untouchable.2.ogg",
        "vfx_untouchable.ogg",
        "vfx_very_sharp.4.ogg",
        "vfx_very_sharp.ogg",
        "vfx_whats_decision.1.ogg",
        "vfx_what_control.1.ogg",
        "vfx_what_control.2.ogg",
        "vfx_what_control.ogg",
        "vfx_what_header.1.ogg",
        "vfx_what_header.2.ogg",
        "vfx_what_header.3.ogg",
        "vfx_wonderful.1.ogg",
        "vfx_wonderful.2.ogg",
        "vfx_wonderful.ogg",
        "vfx_yellow_card.2.ogg",
        "vfx_yellow_card.ogg",
        "sfx_applause_light.ogg",
        "sfx_applause_medium.ogg",
        "sfx_boo_large.ogg",
        "sfx_boo_medium.ogg",
        "sfx_brazil_loop.ogg",
        "sfx_busy2quiet.ogg",
        "sfx_busy_crowd_1.ogg",
        "sfx_croatia_chant_loop.ogg",
        "sfx_crowd_chant.ogg",
        "sfx_crowd_chant2.ogg",
        "sfx_crowd_chant3.ogg",
        "sfx_crowd_chant_ole_loop.ogg",
        "sfx_crowd_excitement.ogg",
        "sfx_crowd_loop_boom.ogg",
        "sfx_crowd_score.ogg",
        "sfx_england_chant_loop.ogg",
        "sfx_france_chant_loop.ogg",
        "sfx_germany_chant_loop.ogg",
        "sfx_greece_chant_loop.ogg",
        "sfx_horns_1.ogg",
        "sfx_portugal_chant_loop.ogg",
        "sfx_quiet2busy.ogg",
        "sfx_quiet_crowd_1.ogg",
        "sfx_score_vs_own_team.ogg",
        "sfx_usa_loop.ogg",
        "vfx_team_Arsenal_Adebayor.1.ogg",
        "vfx_team_Arsenal_Adebayor.ogg",
        "vfx_team_Arsenal_Arshavin.ogg",
        "vfx_team_Arsenal_Bendtner.ogg",
        "vfx_team_Arsenal_Clichy.ogg",
        "vfx_team_Arsenal_Denilson.1.ogg",
        "vfx_team_Arsenal_Diaby.ogg",
        "vfx_team_Arsenal_Djourou.1.ogg",
        "vfx_team_Arsenal_Eboue.ogg",
        "vfx_team_Arsenal_Eduardo.ogg",
        "vfx_team_Arsenal_Fabianski.ogg",
        "vfx_team_Arsenal_Fabregas.1.ogg",
        "vfx_team_Arsenal_Gallas.1.ogg",
        "vfx_team_Arsenal_Nasri.1.ogg",
        "vfx_team_Arsenal_Rosicky.1.ogg",
        "vfx_team_Arsenal_Sagna.1.ogg",
        "vfx_team_Arsenal_Silvestre.ogg",
        "vfx_team_Arsenal_Song.ogg",
        "vfx_team_Arsenal_Toure.2.ogg",
        "vfx_team_Arsenal_VanPersie.1.ogg",
        "vfx_team_Arsenal_VanPersie.3.ogg",
        "vfx_team_Arsenal_Walcott.ogg",
        "vfx_team_Barcelona_Abidal.ogg",
        "vfx_team_Barcelona_Alves.1.ogg",
        "vfx_team_Barcelona_Bojan.ogg",
        "vfx_team_Barcelona_Busquets.ogg",
        "vfx_team_Barcelona_Caceres.1.ogg",
        "vfx_team_Barcelona_Eto.3.ogg",
        "vfx_team_Barcelona_Eto.ogg",
        "vfx_team_Barcelona_Gudjohnsen.2.ogg",
        "vfx_team_Barcelona_Henry.1.ogg",
        "vfx_team_Barcelona_Henry.ogg",
        "vfx_team_Barcelona_Hleb.ogg",
        "vfx_team_Barcelona_Iniesta.1.ogg",
        "vfx_team_Barcelona_Iniesta.ogg",
        "vfx_team_Barcelona_Keita.ogg",
        "vfx_team_Barcelona_Marquez.ogg",
        "vfx_team_Barcelona_Messi.1.ogg",
        "vfx_team_Barcelona_Messi.ogg",
        "vfx_team_Barcelona_Milito.1.ogg",
        "vfx_team_Barcelona_Pique.ogg",
        "vfx_team_Barcelona_Puyol.1.ogg",
        "vfx_team_Barcelona_Sylvinho.ogg",
        "vfx_team_Barcelona_Valdes.ogg",
        "vfx_team_Barcelona_Xavi.1.ogg",
        "vfx_team_Berlin_Babic.1.ogg",
        "vfx_team_Berlin_Babic.ogg",
        "vfx_team_Berlin_Chermiti.3.ogg",
        "vfx_team_Berlin_Cicero.ogg",
        "vfx_team_Berlin_Claudiano.1.ogg",
        "vfx_team_Berlin_Cufre.3.ogg",
        "vfx_team_Berlin_Dardai.1.ogg",
        "vfx_team_Berlin_Domovch.1.ogg",
        "vfx_team_Berlin_Drobny.ogg",
        "vfx_team_Berlin_Fieldler.1.ogg",
        "vfx_team_Berlin_Friedrich.3.ogg",
        "vfx_team_Berlin_Grahn.ogg",
        "vfx_team_Berlin_Kacar.ogg",
        "vfx_team_Berlin_Nicu.1.ogg",
        "vfx_team_Berlin_Okoronkwo.ogg",
        "vfx_team_Berlin_Pantelic.3.ogg",
        "vfx_team_Berlin_Piszczek.1.ogg",
        "vfx_team_Berlin_Rafael.1.ogg",
        "vfx_team_Berlin_Simunic.ogg",
        "vfx_team_Berlin_Skacel.ogg",
        "vfx_team_Berlin_Stein.ogg",
        "vfx_team_Berlin_Voronin.1.ogg",
        "vfx_team_Bordeaux_Baysse.ogg",
        "vfx_team_Bordeaux_Cavenaghi.1.ogg",
        "vfx_team_Bordeaux_Cavenaghi.ogg",
        "vfx_team_Bordeaux_Chalme.2.ogg",
        "vfx_team_Bordeaux_Chalme.3.ogg",
        "vfx_team_Bordeaux_Chamakh.1.ogg",
        "vfx_team_Bordeaux_Chamakh.ogg",
        "vfx_team_Bordeaux_Diarra.ogg",
        "vfx_team_Bordeaux_Ducasse.ogg",
        "vfx_team_Bordeaux_Gouffran.1.ogg",
        "vfx_team_Bordeaux_Gourcuff.ogg",
        "vfx_team_Bordeaux_Henrique.1.ogg",
        "vfx_team_Bordeaux_Jurietti.ogg",
        "vfx_team_Bordeaux_Jussie.1.ogg",
        "vfx_team_Bordeaux_Marange.ogg",
        "vfx_team_Bordeaux_Obertan.ogg",
        "vfx_team_Bordeaux_Placente.2.ogg",
        "vfx_team_Bordeaux_Planus.ogg",
        "vfx_team_Bordeaux_Rame.ogg",
        "vfx_team_Bordeaux_Valverde.1.ogg",
        "vfx_team_Chelsea_Alex.ogg",
        "vfx_team_Chelsea_Anelka.1.ogg",
        "vfx_team_Chelsea_Anelka.ogg",
        "vfx_team_Chelsea_A_Cole.ogg",
        "vfx_team_Chelsea_Ballack.1.ogg",
        "vfx_team_Chelsea_Ballack.ogg",
        "vfx_team_Chelsea_Belleti.ogg",
        "vfx_team_Chelsea_Bosingwa.ogg",
        "vfx_team_Chelsea_Bridge.ogg",
        "vfx_team_Chelsea_Carvalho.1.ogg",
        "vfx_team_Chelsea_Cech.2.ogg",
        "vfx_team_Chelsea_Drogba.1.ogg",
        "vfx_team_Chelsea_Essien.1.ogg",
        "vfx_team_Chelsea_Ferreira.1.ogg",
        "vfx_team_Chelsea_Hilario.ogg",
        "vfx_team_Chelsea_J_Cole.1.ogg",
        "vfx_team_Chelsea_Kalou.ogg",
        "vfx_team_Chelsea_Lampard.ogg",
        "vfx_team_Chelsea_Malouda.2.ogg",
        "vfx_team_Chelsea_Malouda.4.ogg",
        "vfx_team_Chelsea_Mikel.ogg",
        "vfx_team_Chelsea_Quaresma.2.ogg",
        "vfx_team_Chelsea_Terry.1.ogg",
        "vfx_team_Internazionale_Balotelli.1.ogg",
        "vfx_team_Internazionale_Burdisso.ogg",
        "vfx_team_Internazionale_Cambiasso.1.ogg",
        "vfx_team_Internazionale_Cesar.ogg",
        "vfx_team_Internazionale_Chivu.3.ogg",
        "vfx_team_Internazionale_Cordoba.ogg",
        "vfx_team_Internazionale_Cruz.1.ogg",
        "vfx_team_Internazionale_Figo.ogg",
        "vfx_team_Internazionale_Ibrahimovic.1.ogg",
        "vfx_team_Internazionale_Ibrahimovic.ogg",
        "vfx_team_Internazionale_Jimenez.ogg",
        "vfx_team_Internazionale_Maicon.2.ogg",
        "vfx_team_Internazionale_Mancini.1.ogg",
        "vfx_team_Internazionale_Materazzi.ogg",
        "vfx_team_Internazionale_Maxwell.ogg",
        "vfx_team_Internazionale_Muntari.ogg",
        "vfx_team_Internazionale_Samuel.ogg",
        "vfx_team_Internazionale_Santon.ogg",
        "vfx_team_Internazionale_Stankovic.1.ogg",
        "vfx_team_Internazionale_Toldo.ogg",
        "vfx_team_Internazionale_Vieira.1.ogg",
        "vfx_team_Internazionale_Zanetti.1.ogg",
        "vfx_team_Internazionale_Zanetti.2.ogg",
        "vfx_team_Japan_Akuro.ogg",
        "vfx_team_Japan_Anomata.ogg",
        "vfx_team_Japan_Bsubai.ogg",
        "vfx_team_Japan_Camoma.2.ogg",
        "vfx_team_Japan_Contas.1.ogg",
        "vfx_team_Japan_Era.1.ogg",
        "vfx_team_Japan_Jaki.2.ogg",
        "vfx_team_Japan_Kigovoka.1.ogg",
        "vfx_team_Japan_Kigovoka.ogg",
        "vfx_team_Japan_K_Manamuri.2.ogg",
        "vfx_team_Japan_Manamuri.ogg",
        "vfx_team_Japan_Mocui.1.ogg",
        "vfx_team_Japan_Monoto.ogg",
        "vfx_team_Japan_Motazaza.1.ogg",
        "vfx_team_Japan_Moutou.1.ogg",
        "vfx_team_Japan_Niku.1.ogg",
        "vfx_team_Japan_Ocjida.1.ogg",
        "vfx_team_Japan_Oydo.1.ogg",
        "vfx_team_Japan_Pakohoro.ogg",
        "vfx_team_Japan_Tianosawo.2.ogg",
        "vfx_team_Japan_Vosiroko.1.ogg",
        "vfx_team_Juventus_Amauri.1.ogg",
        "vfx_team_Juventus_Buffon.1.ogg",
        "vfx_team_Juventus_Camoranesi.1.ogg",
        "vfx_team_Juventus_Chiellini.1.ogg",
        "vfx_team_Juventus_DeCeglie.2.ogg",
        "vfx_team_Juventus_DelPiero.1.ogg",
        "vfx_team_Juventus_DelPiero.ogg",
        "vfx_team_Juventus_Grygera.ogg",
        "vfx_team_Juventus_Iaquinta.ogg",
        "vfx_team_Juventus_Legrottaglie.1.ogg",
        "vfx_team_Juventus_Manninger.ogg",
        "vfx_team_Juventus_Marchionni.1.ogg",
        "vfx_team_Juventus_Marchisio.2.ogg",
        "vfx_team_Juventus_Mellberg.2.ogg",
        "vfx_team_Juventus_Molinaro.ogg",
        "vfx_team_Juventus_Nedved.1.ogg",
        "vfx_team_Juventus_Poulsen.1.ogg",
        "vfx_team_Juventus_Salihamidzic.ogg",
        "vfx_team_Juventus_Sissoko.1.ogg",
        "vfx_team_Juventus_Trezeguet.1.ogg",
        "vfx_team_Juventus_Zanetti.1.ogg",
        "vfx_team_Lanus_Balvorin.1.ogg",
        "vfx_team_Lanus_Biglieri.1.ogg",
        "vfx_team_Lanus_Blanco.ogg",
        "vfx_team_Lanus_Bossio.ogg",
        "vfx_team_Lanus_Faccioli.ogg",
        "vfx_team_Lanus_Fritzer.1.ogg",
        "vfx_team_Lanus_Garieb.ogg",
        "vfx_team_Lanus_Gonzalez.1.ogg",
        "vfx_team_Lanus_Grana.2.ogg",
        "vfx_team_Lanus_Hoyos.ogg",
        "vfx_team_Lanus_Jadson.2.ogg",
        "vfx_team_Lanus_Lagos.ogg",
        "vfx_team_Lanus_Ledesma.1.ogg",
        "vfx_team_Lanus_Ledesma.ogg",
        "vfx_team_Lanus_Marchesin.ogg",
        "vfx_team_Lanus_Peralta.ogg",
        "vfx_team_Lanus_Quintana.ogg",
        "vfx_team_Lanus_Ramirez.ogg",
        "vfx_team_Lanus_Salomon.ogg",
        "vfx_team_Lanus_Sand.1.ogg",
        "vfx_team_Lanus_Valeri.ogg",
        "vfx_team_Lanus_Velasquez.2.ogg",
        "vfx_team_Liverpool_Agger.1.ogg",
        "vfx_team_Liverpool_Alonso.ogg",
        "vfx_team_Liverpool_Arbeloa.1.ogg",
        "vfx_team_Liverpool_Aurelio.ogg",
        "vfx_team_Liverpool_Babel.ogg",
        "vfx_team_Liverpool_Benayoun.ogg",
        "vfx_team_Liverpool_Carragher.1.ogg",
        "vfx_team_Liverpool_Degen.1.ogg",
        "vfx_team_Liverpool_Dossena.ogg",
        "vfx_team_Liverpool_Gerrard.1.ogg",
        "vfx_team_Liverpool_Gerrard.ogg",
        "vfx_team_Liverpool_Hyypia.ogg",
        "vfx_team_Liverpool_Insua.ogg",
        "vfx_team_Liverpool_Itandje.3.ogg",
        "vfx_team_Liverpool_Kuyt.2.ogg",
        "vfx_team_Liverpool_Kuyt.ogg",
        "vfx_team_Liverpool_Lucas.1.ogg",
        "vfx_team_Liverpool_Mascherano.3.ogg",
        "vfx_team_Liverpool_NGog.ogg",
        "vfx_team_Liverpool_Reina.1.ogg",
        "vfx_team_Liverpool_Riera.2.ogg",
        "vfx_team_Liverpool_Skrtel.ogg",
        "vfx_team_Liverpool_Torres.1.ogg",
        "vfx_team_Liverpool_Torres.ogg",
        "vfx_team_Lyon_Benzema.2.ogg",
        "vfx_team_Lyon_Benzema.ogg",
        "vfx_team_Lyon_Bodmer.ogg",
        "vfx_team_Lyon_Boumsong.1.ogg",
        "vfx_team_Lyon_Clerc.1.ogg",
        "vfx_team_Lyon_Clerc.ogg",
        "vfx_team_Lyon_Cris.1.ogg",
        "vfx_team_Lyon_Delgado.1.ogg",
        "vfx_team_Lyon_Ederson.1.ogg",
        "vfx_team_Lyon_Govou.1.ogg",
        "vfx_team_Lyon_Grosso.1.ogg",
        "vfx_team_Lyon_Juninho.ogg",
        "vfx_team_Lyon_Kallstrom.1.ogg",
        "vfx_team_Lyon_Keita.ogg",
        "vfx_team_Lyon_Lloris.ogg",
        "vfx_team_Lyon_Makoun.1.ogg",
        "vfx_team_Lyon_Mensah.ogg",
        "vfx_team_Lyon_Mounier.ogg",
        "vfx_team_Lyon_Piquionne.ogg",
        "vfx_team_Lyon_Reveillere.ogg",
        "vfx_team_Lyon_Tafer.1.ogg",
        "vfx_team_Lyon_Toulalan.1.ogg",
        "vfx_team_Lyon_Toulalan.ogg",
        "vfx_team_Lyon_Vercoutre.3.ogg",
        "vfx_team_Madrid_Aguero.1.ogg",
        "vfx_team_Madrid_Assuncao.ogg",
        "vfx_team_Madrid_Banega.ogg",
        "vfx_team_Madrid_Coupet.ogg",
        "vfx_team_Madrid_Forlan.ogg",
        "vfx_team_Madrid_Franco.3.ogg",
        "vfx_team_Madrid_Heitinga.1.ogg",
        "vfx_team_Madrid_Joshua.1.ogg",
        "vfx_team_Madrid_Lopez.ogg",
        "vfx_team_Madrid_L_Garcia.1.ogg",
        "vfx_team_Madrid_Maniche.3.ogg",
        "vfx_team_Madrid_Miguel.1.ogg",
        "vfx_team_Madrid_Pablo.ogg",
        "vfx_team_Madrid_Perea.ogg",
        "vfx_team_Madrid_Pernia.1.ogg",
        "vfx_team_Madrid_Pongolle.2.ogg",
        "vfx_team_Madrid_Rodriguez.ogg",
        "vfx_team_Madrid_R_Garcia.1.ogg",
        "vfx_team_Madrid_Seitaridis.3.ogg",
        "vfx_team_Madrid_Simao.ogg",
        "vfx_team_Madrid_Ujfalusi.ogg",
        "vfx_team_Manchester_Anderson.1.ogg",
        "vfx_team_Manchester_Berbatov.1.ogg",
        "vfx_team_Manchester_Berbatov.ogg",
        "vfx_team_Manchester_Brown.1.ogg",
        "vfx_team_Manchester_Carrick.1.ogg",
        "vfx_team_Manchester_Evra.1.ogg",
        "vfx_team_Manchester_Ferdinand.1.ogg",
        "vfx_team_Manchester_Fletcher.ogg",
        "vfx_team_Manchester_Giggs.1.ogg",
        "vfx_team_Manchester_Giggs.ogg",
        "vfx_team_Manchester_Hargreaves.1.ogg",
        "vfx_team_Manchester_Kuszczak.ogg",
        "vfx_team_Manchester_Nani.1.ogg",
        "vfx_team_Manchester_Neville.1.ogg",
        "vfx_team_Manchester_Neville.ogg",
        "vfx_team_Manchester_OShea.1.ogg",
        "vfx_team_Manchester_ParkJS.2.ogg",
        "vfx_team_Manchester_Rafael.ogg",
        "vfx_team_Manchester_Ronaldo.1.ogg",
        "vfx_team_Manchester_Ronaldo.2.ogg",
        "vfx_team_Manchester_Ronaldo.3.ogg",
        "vfx_team_Manchester_Rooney.1.ogg",
        "vfx_team_Manchester_Rooney.ogg",
        "vfx_team_Manchester_Scholes.1.ogg",
        "vfx_team_Manchester_Scholes.ogg",
        "vfx_team_Manchester_Tevez.1.ogg",
        "vfx_team_Manchester_Tevez.3.ogg",
        "vfx_team_Manchester_VanderSar.ogg",
        "vfx_team_Manchester_Vidic.ogg",
        "vfx_team_Marseille_Arfa.1.ogg",
        "vfx_team_Marseille_Arfa.ogg",
        "vfx_team_Marseille_Bami.ogg",
        "vfx_team_Marseille_Bonnart.1.ogg",
        "vfx_team_Marseille_Brandao.1.ogg",
        "vfx_team_Marseille_Cana.1.ogg",
        "vfx_team_Marseille_Cheyrou.1.ogg",
        "vfx_team_Marseille_Civelli.1.ogg",
        "vfx_team_Marseille_Hilton.ogg",
        "vfx_team_Marseille_Kone.ogg",
        "vfx_team_Marseille_Mandanda.2.ogg",
        "vfx_team_Marseille_Mears.ogg",
        "vfx_team_Marseille_Niang.3.ogg",
        "vfx_team_Marseille_Niang.ogg",
        "vfx_team_Marseille_Riou.ogg",
        "vfx_team_Marseille_Rodriguez.ogg",
        "vfx_team_Marseille_Samassa.ogg",
        "vfx_team_Marseille_Taiwo.1.ogg",
        "vfx_team_Marseille_Valbuena.ogg",
        "vfx_team_Marseille_Wiltord.ogg",
        "vfx_team_Marseille_Zenden.ogg",
        "vfx_team_Marseille_Ziani.ogg",
        "vfx_team_Marseille_Zubar.1.ogg",
        "vfx_team_Mexico_Asoria.1.ogg",
        "vfx_team_Mexico_Cancan.3.ogg",
        "vfx_team_Mexico_Conchoz.1.ogg",
        "vfx_team_Mexico_Courez.1.ogg",
        "vfx_team_Mexico_Dargetto.1.ogg",
        "vfx_team_Mexico_Donapi.1.ogg",
        "vfx_team_Mexico_Dorcio.1.ogg",
        "vfx_team_Mexico_Drovi.1.ogg",
        "vfx_team_Mexico_Faradu.1.ogg",
        "vfx_team_Mexico_Forda.1.ogg",
        "vfx_team_Mexico_Gazrodri.1.ogg",
        "vfx_team_Mexico_Kuorda.2.ogg",
        "vfx_team_Mexico_Meralo.1.ogg",
        "vfx_team_Mexico_Naraloz.1.ogg",
        "vfx_team_Mexico_Nondaz.1.ogg",
        "vfx_team_Mexico_Norquiz.1.ogg",
        "vfx_team_Mexico_Saliocdo.1.ogg",
        "vfx_team_Mexico_Sorola.1.ogg",
        "vfx_team_Mexico_Sostri.1.ogg",
        "vfx_team_Mexico_Tronco.1.ogg",
        "vfx_team_Mexico_Zano.1.ogg",
        "vfx_team_Mexico_Zano.ogg",
        "vfx_team_Milan_Abbiati.ogg",
        "vfx_team_Milan_Ambrosini.1.ogg",
        "vfx_team_Milan_Beckham.1.ogg",
        "vfx_team_Milan_Bonera.ogg",
        "vfx_team_Milan_Borriello.1.ogg",
        "vfx_team_Milan_Dida.ogg",
        "vfx_team_Milan_Flamini.1.ogg",
        "vfx_team_Milan_Gattuso.2.ogg",
        "vfx_team_Milan_Inzaghi.1.ogg",
        "vfx_team_Milan_Jankulovski.ogg",
        "vfx_team_Milan_Kaka.1.ogg",
        "vfx_team_Milan_Kaka.ogg",
        "vfx_team_Milan_Kaladze.2.ogg",
        "vfx_team_Milan_Maldini.1.ogg",
        "vfx_team_Milan_Nesta.ogg",
        "vfx_team_Milan_Pato.1.ogg",
        "vfx_team_Milan_Pato.ogg",
        "vfx_team_Milan_Pirlo.1.ogg",
        "vfx_team_Milan_Pirlo.ogg",
        "vfx_team_Milan_Ronaldinho.1.ogg",
        "vfx_team_Milan_Ronaldinho.ogg",
        "vfx_team_Milan_Seedorf.ogg",
        "vfx_team_Milan_Senderos.2.ogg",
        "vfx_team_Milan_Shevchenko.1.ogg",
        "vfx_team_Milan_Shevchenko.ogg",
        "vfx_team_Milan_Zambrotta.ogg",
        "vfx_team_Munchen_Badalki.ogg",
        "vfx_team_Munchen_Bensong.3.ogg",
        "vfx_team_Munchen_Chensteing.2.ogg",
        "vfx_team_Munchen_Clade.1.ogg",
        "vfx_team_Munchen_Dott.ogg",
        "vfx_team_Munchen_Duod.ogg",
        "vfx_team_Munchen_LeBobatu.1.ogg",
        "vfx_team_Munchen_Loubio.1.ogg",
        "vfx_team_Munchen_Maal.1.ogg",
        "vfx_team_Munchen_Macia.1.ogg",
        "vfx_team_Munchen_Mallpo.1.ogg",
        "vfx_team_Munchen_Monu.1.ogg",
        "vfx_team_Munchen_Oltitop.1.ogg",
        "vfx_team_Munchen_Romh.2.ogg",
        "vfx_team_Munchen_Sovo.1.ogg",
        "vfx_team_Munchen_Teliodam.1.ogg",
        "vfx_team_Munchen_Tomosh.1.ogg",
        "vfx_team_Munchen_Tonboy.1.ogg",
        "vfx_team_Munchen_Towripo.2.ogg",
        "vfx_team_Munchen_Ullt.2.ogg",
        "vfx_team_Munchen_Vandono.1.ogg",
        "vfx_team_Nederland_Bruntarst.ogg",
        "vfx_team_Nederland_Byot.3.ogg",
        "vfx_team_Nederland_DaBund.1.ogg",
        "vfx_team_Nederland_DaPlar.ogg",
        "vfx_team_Nederland_Furt.ogg",
        "vfx_team_Nederland_Hosonfank.ogg",
        "vfx_team_Nederland_Lobien.1.ogg",
        "vfx_team_Nederland_Lorange.2.ogg",
        "vfx_team_Nederland_ManVorFor.ogg",
        "vfx_team_Nederland_Nochiten.ogg",
        "vfx_team_Nederland_Nochot.3.ogg",
        "vfx_team_Nederland_Oumob.1.ogg",
        "vfx_team_Nederland_Portia.ogg",
        "vfx_team_Nederland_Stocelen.1.ogg",
        "vfx_team_Nederland_Suuw.ogg",
        "vfx_team_Nederland_Taulahroch.ogg",
        "vfx_team_Nederland_Telmis.3.ogg",
        "vfx_team_Nederland_Uaijor.1.ogg",
        "vfx_team_Nederland_Vontloor.1.ogg",
        "vfx_team_Nederland_Xeitoga.1.ogg",
        "vfx_team_Nederland_Zeijter.2.ogg",
        "vfx_team_Paris_Armand.1.ogg",
        "vfx_team_Paris_Arnaud.ogg",
        "vfx_team_Paris_Bourillon.ogg",
        "vfx_team_Paris_Camara.1.ogg",
        "vfx_team_Paris_Ceara.1.ogg",
        "vfx_team_Paris_Chantome.ogg",
        "vfx_team_Paris_Clement.ogg",
        "vfx_team_Paris_Edel.1.ogg",
        "vfx_team_Paris_Giuly.1.ogg",
        "vfx_team_Paris_Giuly.ogg",
        "vfx_team_Paris_Hoarau.1.ogg",
        "vfx_team_Paris_Hoarau.ogg",
        "vfx_team_Paris_Kezman.1.ogg",
        "vfx_team_Paris_Kezman.ogg",
        "vfx_team_Paris_Landreau.ogg",
        "vfx_team_Paris_Luyindula.1.ogg",
        "vfx_team_Paris_Luyindula.ogg",
        "vfx_team_Paris_Mabiala.1.ogg",
        "vfx_team_Paris_Makelele.1.ogg",
        "vfx_team_Paris_Makelele.ogg",
        "vfx_team_Paris_Mulumbu.1.ogg",
        "vfx_team_Paris_Pancrate.ogg",
        "vfx_team_Paris_Rothen.1.ogg",
        "vfx_team_Paris_Rothen.ogg",
        "vfx_team_Paris_Sakho.ogg",
        "vfx_team_Paris_Sessegnon.1.ogg",
        "vfx_team_Paris_Traore.ogg",
        "vfx_team_Porto_Alves.2.ogg",
        "vfx_team_Porto_Cissokho.ogg",
        "vfx_team_Porto_Costa.3.ogg",
        "vfx_team_Porto_Emanuel.1.ogg",
        "vfx_team_Porto_Faras.ogg",
        "vfx_team_Porto_Fernando.ogg",
        "vfx_team_Porto_Fucile.1.ogg",
        "vfx_team_Porto_Guarin.ogg",
        "vfx_team_Porto_Helton.ogg",
        "vfx_team_Porto_Hulk.1.ogg",
        "vfx_team_Porto_Hulk.ogg",
        "vfx_team_Porto_Lopez.1.ogg",
        "vfx_team_Porto_Lopez.ogg",
        "vfx_team_Porto_L_Gonzalez.ogg",
        "vfx_team_Porto_Meireles.2.ogg",
        "vfx_team_Porto_M_Gonzalez.4.ogg",
        "vfx_team_Porto_Nuno.ogg",
        "vfx_team_Porto_Pele.3.ogg",
        "vfx_team_Porto_Rodriguez.2.ogg",
        "vfx_team_Porto_Rolando.ogg",
        "vfx_team_Porto_Sapunaru.ogg",
        "vfx_team_Porto_Sektioui.ogg",
        "vfx_team_Porto_Stepanov.2.ogg",
        "vfx_team_RealMadrid_Cannavaro.4.ogg",
        "vfx_team_RealMadrid_Casillas.1.ogg",
        "vfx_team_RealMadrid_Diarra.ogg",
        "vfx_team_RealMadrid_Drenthe.ogg",
        "vfx_team_RealMadrid_Dudek.2.ogg",
        "vfx_team_RealMadrid_Gago.1.ogg",
        "vfx_team_RealMadrid_Garcia.2.ogg",
        "vfx_team_RealMadrid_Guti.1.ogg",
        "vfx_team_RealMadrid_Heinze.2.ogg",
        "vfx_team_RealMadrid_Higuain.ogg",
        "vfx_team_RealMadrid_Huntelaar.1.ogg",
        "vfx_team_RealMadrid_Huntelaar.ogg",
        "vfx_team_RealMadrid_Lass.ogg",
        "vfx_team_RealMadrid_Metzelder.ogg",
        "vfx_team_RealMadrid_Nistelrooy.1.ogg",
        "vfx_team_RealMadrid_Nistelrooy.ogg",
        "vfx_team_RealMadrid_Pepe.ogg",
        "vfx_team_RealMadrid_Ramos.1.ogg",
        "vfx_team_RealMadrid_Ramos.ogg",
        "vfx_team_RealMadrid_Raul.2.ogg",
        "vfx_team_RealMadrid_Raul.ogg",
        "vfx_team_RealMadrid_Robben.1.ogg",
        "vfx_team_RealMadrid_Robben.ogg",
        "vfx_team_RealMadrid_Sneijder.1.ogg",
        "vfx_team_RealMadrid_Torres.ogg",
        "vfx_team_RealMadrid_Vaart.1.ogg",
        "vfx_team_RealMadrid_Vaart.ogg",
        "vfx_team_Roma_Aquilani.1.ogg",
        "vfx_team_Roma_Baptista.2.ogg",
        "vfx_team_Roma_Bertagnoli.1.ogg",
        "vfx_team_Roma_Brighi.ogg",
        "vfx_team_Roma_Cassetti.ogg",
        "vfx_team_Roma_Cicinho.1.ogg",
        "vfx_team_Roma_DeRossi.1.ogg",
        "vfx_team_Roma_Doni.1.ogg",
        "vfx_team_Roma_Juan.ogg",
        "vfx_team_Roma_Loria.ogg",
        "vfx_team_Roma_Menez.1.ogg",
        "vfx_team_Roma_Mexes.1.ogg",
        "vfx_team_Roma_Motta.ogg",
        "vfx_team_Roma_Panucci.ogg",
        "vfx_team_Roma_Perrotta.ogg",
        "vfx_team_Roma_Pizarro.1.ogg",
        "vfx_team_Roma_Riise.1.ogg",
        "vfx_team_Roma_Taddei.ogg",
        "vfx_team_Roma_Tonetto.ogg",
        "vfx_team_Roma_Totti.2.ogg",
        "vfx_team_Roma_Totti.ogg",
        "vfx_team_Roma_Vucinic.ogg",
        "vfx_team_Santos_Adailton.ogg",
        "vfx_team_Santos_Adriano.1.ogg",
        "vfx_team_Santos_Adriano.ogg",
        "vfx_team_Santos_Brum.3.ogg",
        "vfx_team_Santos_Costa.1.ogg",
        "vfx_team_Santos_Domingos.ogg",
        "vfx_team_Santos_Douglas.ogg",
        "vfx_team_Santos_Eller.4.ogg",
        "vfx_team_Santos_Fabao.1.ogg",
        "vfx_team_Santos_Fabao.ogg",
        "vfx_team_Santos_Germano.1.ogg",
        "vfx_team_Santos_Henriq.ogg",
        "vfx_team_Santos_Kleber.ogg",
        "vfx_team_Santos_Leo.ogg",
        "vfx_team_Santos_Luis.1.ogg",
        "vfx_team_Santos_Luizinho.ogg",
        "vfx_team_Santos_Madson.ogg",
        "vfx_team_Santos_Molina.ogg",
        "vfx_team_Santos_Neymar.ogg",
        "vfx_team_Santos_Robson.ogg",
        "vfx_team_Santos_Rodrigo.2.ogg",
        "vfx_team_Santos_Sabia.1.ogg",
        "vfx_team_Santos_Triguinho.1.ogg",
        "vfx_team_Sevilla_Adriano.1.ogg",
        "vfx_team_Sevilla_Capel.1.ogg",
        "vfx_team_Sevilla_Chevanton.1.ogg",
        "vfx_team_Sevilla_Dragutino.2.ogg",
        "vfx_team_Sevilla_Duscher.1.ogg",
        "vfx_team_Sevilla_Escude.ogg",
        "vfx_team_Sevilla_Fabiano.1.ogg",
        "vfx_team_Sevilla_Fabiano.2.ogg",
        "vfx_team_Sevilla_Fazio.2.ogg",
        "vfx_team_Sevilla_F_Navarro.4.ogg",
        "vfx_team_Sevilla_J_Navarro.5.ogg",
        "vfx_team_Sevilla_Kanoute.1.ogg",
        "vfx_team_Sevilla_Kanoute.2.ogg",
        "vfx_team_Sevilla_Kone.1.ogg",
        "vfx_team_Sevilla_Konko.ogg",
        "vfx_team_Sevilla_Maresca.ogg",
        "vfx_team_Sevilla_Mosquera.ogg",
        "vfx_team_Sevilla_Navas.2.ogg",
        "vfx_team_Sevilla_Palop.1.ogg",
        "vfx_team_Sevilla_Renato.2.ogg",
        "vfx_team_Sevilla_Romaric.ogg",
        "vfx_team_Sevilla_Squillaci.2.ogg",
        "vfx_team_Sevilla_Varas.2.ogg",
        "vfx_team_Stuttgart_Bactok.1.ogg",
        "vfx_team_Stuttgart_Bakani.1.ogg",
        "vfx_team_Stuttgart_Banomju.2.ogg",
        "vfx_team_Stuttgart_Bertla.1.ogg",
        "vfx_team_Stuttgart_Cicoi.3.ogg",
        "vfx_team_Stuttgart_Diroco.ogg",
        "vfx_team_Stuttgart_Hotsporgar.ogg",
        "vfx_team_Stuttgart_Lamon.1.ogg",
        "vfx_team_Stuttgart_Leichar.ogg",
        "vfx_team_Stuttgart_Mouro.ogg",
        "vfx_team_Stuttgart_Nanin.2.ogg",
        "vfx_team_Stuttgart_Nigla.ogg",
        "vfx_team_Stuttgart_Norsnai.ogg",
        "vfx_team_Stuttgart_oukak.ogg",
        "vfx_team_Stuttgart_Pirda.ogg",
        "vfx_team_Stuttgart_Riaso.2.ogg",
        "vfx_team_Stuttgart_Rocamo.1.ogg",
        "vfx_team_Stuttgart_Rosnicks.ogg",
        "vfx_team_Stuttgart_Tarudfa.ogg",
        "vfx_team_Stuttgart_Taulahroch.ogg",
        "vfx_team_Stuttgart_Zamok.ogg",
        "vfx_team_USA_Alson.1.ogg",
        "vfx_team_USA_Aniomo.ogg",
        "vfx_team_USA_Bighol.ogg",
        "vfx_team_USA_Dacunegri.1.ogg",
        "vfx_team_USA_Doslai.1.ogg",
        "vfx_team_USA_Drion.ogg",
        "vfx_team_USA_Flom.2.ogg",
        "vfx_team_USA_Fonsan.1.ogg",
        "vfx_team_USA_Havord.1.ogg",
        "vfx_team_USA_Lowas.ogg",
        "vfx_team_USA_McDrude.1.ogg",
        "vfx_team_USA_Niaro.ogg",
        "vfx_team_USA_Nostrani.ogg",
        "vfx_team_USA_Pollor.2.ogg",
        "vfx_team_USA_Pomsay.1.ogg",
        "vfx_team_USA_Porater.1.ogg",
        "vfx_team_USA_Rodcan.1.ogg",
        "vfx_team_USA_Shoradulu.ogg",
        "vfx_team_USA_Tote.ogg",
        "vfx_team_USA_Vandono.ogg",
        "vfx_team_USA_Voycan.ogg",
        "vfx_team_Wolfsburg_Bamonik.ogg",
        "vfx_team_Wolfsburg_Benagaio.ogg",
        "vfx_team_Wolfsburg_Bothier.ogg",
        "vfx_team_Wolfsburg_Chtonj.ogg",
        "vfx_team_Wolfsburg_Cruynomac.ogg",
        "vfx_team_Wolfsburg_Dechabar.ogg",
        "vfx_team_Wolfsburg_Doke.1.ogg",
        "vfx_team_Wolfsburg_Fitigra.1.ogg",
        "vfx_team_Wolfsburg_Fitigra.ogg",
        "vfx_team_Wolfsburg_Glibaro.1.ogg",
        "vfx_team_Wolfsburg_Hunktanu.ogg",
        "vfx_team_Wolfsburg_Jaso.2.ogg",
        "vfx_team_Wolfsburg_Kontnar.ogg",
        "vfx_team_Wolfsburg_Korzykok.2.ogg",
        "vfx_team_Wolfsburg_Lango.ogg",
        "vfx_team_Wolfsburg_Lourmi.1.ogg",
        "vfx_team_Wolfsburg_Movicmi.1.ogg",
        "vfx_team_Wolfsburg_Reuib.2.ogg",
        "vfx_team_Wolfsburg_Soccorda.ogg",
        "vfx_team_Wolfsburg_Xolo.3.ogg",
        "vfx_stadium_Bavaria.1.ogg",
        "vfx_stadium_Brendberg.1.ogg",
        "vfx_stadium_Catalonia.ogg",
        "vfx_stadium_Cathedral.ogg",
        "vfx_stadium_Countryside.1.ogg",
        "vfx_stadium_Edward.ogg",
        "vfx_stadium_Felipe.ogg",
        "vfx_stadium_Kleinrose.ogg",
        "vfx_stadium_Lombardo.ogg",
        "vfx_stadium_Mersey.2.ogg",
        "vfx_stadium_NewTowers.1.ogg",
        "vfx_stadium_Redbrick.1.ogg",
        "vfx_stadium_Republique.3.ogg",
        "sfx_menu_back.ogg",
        "sfx_menu_browse.ogg",
        "sfx_menu_confirm.ogg",
        "sfx_menu_pause.ogg",
        "sfx_menu_unpause.ogg"
    };

    public static final String SRC_FILE_EXTENSION = ".glsnd";
    public static final String DST_FILE_EXTENSION = ".ogg";
    /**
     * Directory every sound path starts from; loadSound, loadMusic and playSoundAsync spell out
     * the same path as string literals.
     */
    public static final String SOUND_DIR          = "/sdcard/solsatra/games/realfootball/Sound/";

    public static final String[] installer_sounds_name =
    {
        "installer_000.ogg",
        "installer_001.ogg",
        "installer_002.ogg"
    };

    /**
     * Number of slots and number of instances per effect, set once by init; every per-slot array
     * has mSourceMAX entries.
     */
    public static  int          mSourceMAX                 ;
    public static  int          mInstanceMAX               ;
    /**
     * Intent last built by ResumeMovie.
     */
    public static  Intent       IntMyVideo        = null    ;

    /**
     * Passed to both SoundPool constructors as the source quality argument.
     */
    public static final int SP_SOUND_QUALITY               = 0                  ;
    public static final float SP_LEFT_VOLUME               = 1.0f               ;
    public static final float SP_RIGHT_VOLUME              = 1.0f               ;
    /**
     * Passed to both SoundPool constructors as the maximum number of streams the pool plays at
     * once.
     */
    public static final int SP_MAX_STEAMS                  = 20                 ;
    public static final float SP_SOUND_RATE                = 1.0f               ;

    public static int m_CurrentPosition                    = 0                  ;

    /**
     * Set true whenever loadMovie or ResumeMovie starts the video activity.
     */
    public static boolean VideoLogoPlaying                 = false              ;

    /**
     * Installer counterparts of mMusic and mMusicState, indexed from 0 to
     * installerMaxNumberOfSound - 1 and allocated by initInstallerMediaPlayer.
     */
    public static MediaPlayer   []mInstallerMusic          ;                // list of music to play
    public static int           []mInstallerMusicState     ;                // list of state of each music
    public static SoundPool     mInstallerSoundPool        ;                // list of Sound
    /**
     * Installer sound ids from mInstallerSoundPool, -1 until loaded.
     */
    static int                  []mInstallerSoundSource    ;
    static int                  installerMaxNumberOfSound  ;

    /**
     * Pool for game effects; null after destroySoundPool until resume rebuilds it.
     */
    public static SoundPool     mSoundPool                 ;
    /**
     * Sound id that mSoundPool.load returned for each slot, or -1 when nothing is loaded;
     * initSoundPoolArray resets every entry to -1.
     */
    static int                  []mSoundSource             ;

    /**
     * One player per music slot, null until loadMusic and again after unloadMusic; mMusicState
     * holds its STATE_ code.
     */
    public static MediaPlayer   []mMusic                   ;
    public static int           []mMusicState              ;

    /**
     * Per effect, the instance index getSoundReady handed out last, cycling through 0 to
     * mInstanceMAX - 1; suspend rewinds it to 0.
     */
    static int                  []mSoundInstanceReady      ;
    /**
     * mInstanceMAX playback instances per effect, all built by init, so one effect can overlap
     * itself that many times.
     */
    static SoundInstance        [][]mSoundInstance         ;
    static InstallerSoundInstance[]mInstallerSoundInstance;

    /**
     * Written by suspend for each track it stops: the flag, the position in milliseconds and the
     * looping setting. The volume comes from the last playMusic call, and resume reads these
     * entries and clears the flags.
     */
    static boolean              []mIsSuspendMusic          ;
    static int                  []mSuspendMusicPosition    ;
    static boolean              []mSuspendMusicLoop        ;
    static float                []mSuspendMusicVolume      ;

    /**
     * Full path of the last movie passed to loadMovie or loadMovieOld.
     */
    public static String mMovieName                        = null               ;


    /**
     * Takes both sizes from native code and hands them to init(int, int).
     */
    static void init()
    {
        init(nativeGetTotalSounds(), nativeGetTotalSoundsOfSameInstance());
    }
    /**
     * Allocates every per-slot array and instance once, then creates the pool. For example, 40
     * sounds with 3 instances give 40 entries in each per-slot array and 120 SoundInstance
     * objects.
     */
    public static void init(int maxNumberOfSound, int maxNumberSameInstance)
    {
        if (!m_bInit)
        {
            nativeInit();

            mSourceMAX = maxNumberOfSound;
            mInstanceMAX = maxNumberSameInstance;

            mSoundFile = new String[mSourceMAX];
            mSoundDuration = new int[mSourceMAX];

            mSoundType = new int[mSourceMAX];
            mSoundSource = new int[mSourceMAX];

            mSoundInstance = new SoundInstance[mSourceMAX][mInstanceMAX];
            mSoundInstanceReady = new int[mSourceMAX];

            for (int i = 0; i < mSourceMAX; i++)
            {
                // Every slot starts UNKNOW, so suspend and resume ignore it until a load sets its
                // type.
                mSoundType[i] = SOUND_TYPE_UNKNOW;
                for (int j = 0; j < mInstanceMAX; j++)
                {
                    // Each instance is built with the index of the effect it belongs to.
                    mSoundInstance[i][j] = new SoundInstance(i);
                }
                mSoundInstanceReady[i] = 0;
            }

            // mMusicState starts as all zeros, that is STATE_IDLE for every slot.
            mMusic = new MediaPlayer[mSourceMAX];
            mMusicState = new int[mSourceMAX];
            
            mIsSuspendMusic = new boolean[mSourceMAX];
            mSuspendMusicPosition = new int[mSourceMAX];
            mSuspendMusicLoop = new boolean[mSourceMAX];
            mSuspendMusicVolume = new float[mSourceMAX];

            // Creates the pool and marks every source as -1, which needs mSoundSource to be
            // allocated above.
            initSoundPoolArray();

            // Both flags are set only after everything exists; from then on init returns at once.
            m_bInit = true;
            m_bAudioSession = true;
        }
    }
    /**
     * Stops everything, unloads the effects and releases the pool. The unloading goes through
     * unloadSound, which needs m_bAudioSession still true and mSoundPool still non-null, so the
     * pool is released and the flag cleared only afterwards. A second call does nothing.
     */
    public static void destroySoundPool()
    {
        if (m_bAudioSession)
        {
            // stopAllSounds also releases every music player that is neither idle nor stopped.
            // Music that suspend stopped earlier is in STATE_STOPPED, so those players survive for
            // resume.
            stopAllSounds();
            if (mSoundPool != null)
            {
                releaseSoundPool();
                mSoundPool.release();
                mSoundPool = null;
            }
            // Clearing the flag is what lets resume rebuild later, with a new pool.
            m_bAudioSession = false;
        }
    }
    /**
     * First unloads each loaded effect from the pool, which resets its id to -1, then stops every
     * instance of every slot.
     */
    static void releaseSoundPool()
    {
        for (int i = 0; i < mSourceMAX; i++)
        {
            if (mSoundSource[i] > -1)
            {
                unloadSound(i, 0);
            }
        }

        for (int i = 0; i < mSourceMAX; i++)
        {
            for (int j = 0; j < mInstanceMAX; j++)
            {
                mSoundInstance[i][j].stop();
            }
        }
    }
    /**
     * Stops all playing music while recording which tracks were playing and where, then stops all
     * effects and the async player. The pool and its sound ids are kept. Looping and position are
     * read before stopMusic, because a stopped player no longer reports them usefully.
     */
    static void suspend()
    {
        if (m_bAudioSession)
        {
            for (int i = 0; i < mSourceMAX; i++)
            {
                // Rewinding the cursor means the first playSound after resuming uses instance 1,
                // since getSoundReady advances before it returns (0 + 1 mod 3 = 1 with three
                // instances).
                mSoundInstanceReady[i] = 0;
                // Only tracks that are actually playing are saved; paused or completed tracks are
                // not restarted by resume.
                if (mSoundType[i] == SOUND_TYPE_MUSIC && mMusic[i] != null && mMusic[i].isPlaying())
                {
                    mIsSuspendMusic[i] = true;
                    mSuspendMusicLoop[i] = mMusic[i].isLooping();
                    mSuspendMusicPosition[i] = mMusic[i].getCurrentPosition();
                    // stopMusic keeps the player in STATE_STOPPED, which loadMusic can prepare
                    // again.
                    stopMusic(i);
                }
            }

            stopAllSFX();
            mAsyncPlayer.stop();
        }
    }
    /**
     * Restarts each music slot that suspend saved, with its saved volume, loop flag and position,
     * and clears every saved flag.
     */
    static void resume()
    {
        // The pool and the sound effects are rebuilt only after destroySoundPool has cleared
        // m_bAudioSession. suspend leaves the flag true, and its music is restarted below.
        if (!m_bAudioSession)
        {
            // destroySoundPool leaves the pool null; a fresh pool is built with every id at -1, so
            // loadSound loads each effect again.
            if (mSoundPool == null)
            {
                initSoundPoolArray();
            }
            // loadSound does nothing while m_bAudioSession is false, so the flag is set first.
            m_bAudioSession = true;
            // Only slots already typed as effects are reloaded, and each load reads the file and
            // measures its duration again.
            for (int i = 0; i < mSourceMAX; i++)
                if (mSoundType[i] == SOUND_TYPE_SFX)
                {
                    loadSound(i);
                }
        }

        for (int i = 0; i < mSourceMAX; i++)
        {
            if (mSoundType[i] == SOUND_TYPE_MUSIC && mIsSuspendMusic[i])
            {
                // loadMusic prepares the stopped player again, and playMusic then finds
                // STATE_PREPARED and starts it. The seek follows the start, so a track saved at
                // 42000 ms starts from 0 and jumps to 42000.
                loadMusic(i);
                playMusic(i, mSuspendMusicVolume[i], mSuspendMusicLoop[i] ? 1 : 0);
                mMusic[i].seekTo(mSuspendMusicPosition[i]);
            }
            // Cleared for every slot, so a second resume does not restart the same track.
            mIsSuspendMusic[i] = false;
        }
    }
    /**
     * Creates a new effect pool and resets every sound id to -1; init calls it, and so does resume
     * once the pool has been destroyed.
     */
    static void initSoundPoolArray()
    {
        mSoundPool = new SoundPool(SP_MAX_STEAMS, AudioManager.STREAM_MUSIC, SP_SOUND_QUALITY);

        for (int i = 0; i < mSourceMAX; i++)
        {
            mSoundSource[i] = -1;
        }
    }
    /**
     * Empty; calling it each frame does nothing.
     */
    public static void update()
    {
        
    }
    /**
     * Returns 0 when the session is active and the slot has a pool id, otherwise -1; the instance
     * argument does not change the result.
     */
    private static int isSoundLoaded(int soundNum, int soundInstance)
    {
        boolean b = true;
        if (!m_bAudioSession ||  mSoundSource[soundNum] < 0)
        {
            b = false;
        }
        return (b ? 0 : -1);
    }
    /**
     * Returns 0 only when a player exists and its state is PREPARING, PREPARED, STARTED, PAUSED or
     * PLAYBACK_COMPLETED; idle, initialized, stopped, ended or error give -1.
     */
    private static int isMusicLoaded(int soundNum)
    {
        boolean b = true;
        if ((mMusic[soundNum] == null ||  mMusicState[soundNum] == STATE_IDLE ||  mMusicState[soundNum] == STATE_END ||  mMusicState[soundNum] == STATE_INITIALIZED ||  mMusicState[soundNum] == STATE_STOPPED ) || mMusicState[soundNum] == STATE_ERROR)
        {
            b = false;
        }
        return (b ? 0 : -1);
    }
    /**
     * Returns 1 if any instance of the effect is marked started and its end time has not yet
     * passed, else 0; an unloaded slot or an inactive session gives 0.
     */
    public static int isPlayingSFX(int soundNum)
    {
        int iPlaying = 0 ;

        if (isSoundLoaded (soundNum, 0) >= 0)
        {
            // Every instance slot of the sound is checked. The estimate compares wall-clock time
            // against mEndTime, not the SoundPool stream state.
            for (int i = 0; i < mInstanceMAX; i++)
            {
                if ( mSoundInstance[soundNum][i].mState == SoundInstance.STATE_STARTED && System.currentTimeMillis() <= mSoundInstance[soundNum][i].mEndTime)
                {
                    iPlaying = 1;
                }
            }
        }

        return iPlaying;
    }
    /**
     * Stores the name with everything from its first dot replaced by .ogg, and only while the slot
     * is still empty. For example, "vfx_goal1.2.ogg" has its first dot at index 9, is cut to
     * "vfx_goal1" and is stored as "vfx_goal1.ogg". A name without a dot leaves the slot null.
     */
    private static void registerSoundFile(int index, String filename)
    {
        if (mSoundFile[index] == null)
        {
            int ext = filename.indexOf('.');
            if (ext != -1)
            {
                String s = filename.substring(0, ext);
                mSoundFile[index] = s + DST_FILE_EXTENSION;
            }
        }
    }
    /**
     * Renames a sound file from its .glsnd name to its .ogg name, both built by appending an
     * extension to the full list entry. Effect slot 0 maps to "sfx_block_ball.ogg", so
     * ".../sfx_block_ball.ogg.glsnd" is renamed to ".../sfx_block_ball.ogg.ogg".
     */
    private static void prepareSoundFile( int index , boolean bIsSFX)
    {
        String strSrc;
        String strDst;

        if (bIsSFX)
        {
            // The +4 offset steps past the first four entries, the m_ music files, matching the
            // mapping loadSound uses for effects.
            strSrc = SOUND_DIR + sounds_name[index+4] + SRC_FILE_EXTENSION;
            strDst = SOUND_DIR + sounds_name[index+4] + DST_FILE_EXTENSION;

        }
        else
        {
            strSrc = SOUND_DIR + sounds_name[index] + SRC_FILE_EXTENSION;
            strDst = SOUND_DIR + sounds_name[index] + DST_FILE_EXTENSION;
        }

        File srcFile = new File(strSrc);
        File dstFile = new File(strDst);
        srcFile.renameTo(dstFile);
    }

    /**
     * Reverses prepareSoundFile with the same index mapping, renaming the .ogg name back to the
     * .glsnd name.
     */
    private static void restoreSoundFile( int index, boolean bIsSFX )
    {
        String strSrc;
        String strDst;

        if (bIsSFX)
        {
            strSrc = SOUND_DIR + sounds_name[index+4] + DST_FILE_EXTENSION;
            strDst = SOUND_DIR + sounds_name[index+4] + SRC_FILE_EXTENSION;
        }
        else
        {
            strSrc = SOUND_DIR + sounds_name[index] + DST_FILE_EXTENSION;
            strDst = SOUND_DIR + sounds_name[index] + SRC_FILE_EXTENSION;
        }

        File srcFile = new File(strSrc);
        File dstFile = new File(strDst);
        srcFile.renameTo(dstFile);
    }
/* Installer */
    /* Init for installer use */
    public static void initInstallerMediaPlayer(int _maxNumberOfSound)
    {
        // Sizes the installer arrays, creates a separate pool and builds one
        // InstallerSoundInstance per sound. Each call replaces all installer state, and every
        // other installer method needs it to have run first.
        installerMaxNumberOfSound = _maxNumberOfSound;

        mInstallerMusic = new MediaPlayer[installerMaxNumberOfSound];
        mInstallerMusicState = new int[installerMaxNumberOfSound];

        mInstallerSoundSource                   = new int[installerMaxNumberOfSound];

        mInstallerSoundPool                     = new SoundPool(SP_MAX_STEAMS, AudioManager.STREAM_MUSIC, SP_SOUND_QUALITY);

        for (int i=0; i<installerMaxNumberOfSound; i++)
        {
            // -1 marks an installer sound that is not yet in the pool.
            mInstallerSoundSource[i] = -1;
        }

        mInstallerSoundInstance = new InstallerSoundInstance[installerMaxNumberOfSound];
        for (int i = 0; i < installerMaxNumberOfSound; i++)
        {
            mInstallerSoundInstance[i] = new InstallerSoundInstance(i);
        }
    }
    /* Load music */
    public static void loadInstallerMusic(final int index, Context _context)
    {
        // Creates the installer track from raw resources, using R.raw.installer_000 plus index as
        // the resource id, so the installer resources need consecutive ids. MediaPlayer.create
        // returns an already prepared player or null, so the state goes straight to PREPARED. A
        // player in STATE_STOPPED is prepared again instead.
        try
        {
            if (mInstallerMusic[index] == null)
            {
                mInstallerMusic[index] = MediaPlayer.create(_context, R.raw.installer_000 + index);

                if (mInstallerMusic[index] != null)
                {
                    currentIndex = index;
                    mInstallerMusic[index].setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener() 
                    {
                        public void onCompletion(MediaPlayer mp) {
                        // Marks completion so that playInstallerMusic can start the track again;
                        // start from the completed state plays it from the beginning.
                        mInstallerMusicState[index] = STATE_PLAYBACK_COMPLETED;
                        }
                    });
                    mInstallerMusicState[index] = STATE_PREPARED;
                }
            }
            else
            if (mInstallerMusicState[index] == STATE_STOPPED)
            {
                // A stopped MediaPlayer has to be prepared before start is allowed.
                mInstallerMusic[index].prepare();
                mInstallerMusicState[index] = STATE_PREPARED;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /*Load sound*/
    public static void loadInstallerSound(int index, Context _context)
    {
        // Loads the resource into the installer pool once, with priority 1; while the id is
        // non-negative, later calls do nothing. On an exception the id stays -1.
        try
        {
            if (mInstallerSoundSource[index] < 0)
            {
                mInstallerSoundSource[index] = mInstallerSoundPool.load(_context, (R.raw.installer_000 + index), 1);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /* Play Sound */
    public static void playInstallerSound( int soundNum,int soundInstance, float nVolume, Context _context)
    {
        // The first call for an unloaded sound only starts loading it and plays nothing; later
        // calls stop the sound's single instance and play it again at nVolume. The soundInstance
        // argument is not read here.
        try
        {
            if (mInstallerSoundSource[soundNum] < 0)
            {
                loadInstallerSound(soundNum, _context);
            }
            else
            {
                // Stopping first restarts the sound instead of layering it, because each installer
                // sound has only one instance.
                mInstallerSoundInstance[soundNum].stop();
                mInstallerSoundInstance[soundNum].play(nVolume);
                // Blocks the calling thread for 5 ms after each play; an InterruptedException
                // lands in the catch.
                Thread.sleep(5);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /*Play Music*/
    public static void playInstallerMusic(int soundNum, float nVolume, int loop, Context _context)
    {
        // Loads the track if it has no player or was stopped, then starts it from any playable
        // state at the same volume on both channels; loop > 0 turns looping on. If loading fails,
        // the state stays outside the playable set and nothing starts.
        try
        {
            if (mInstallerMusic[soundNum] == null || mInstallerMusicState[soundNum] == STATE_STOPPED)
            {
                loadInstallerMusic(soundNum, _context);
            }

            if (mInstallerMusicState[soundNum] == STATE_PREPARED || mInstallerMusicState[soundNum] == STATE_STARTED || mInstallerMusicState[soundNum] == STATE_PAUSED || mInstallerMusicState[soundNum] == STATE_PLAYBACK_COMPLETED)
            {
                mInstallerMusic[soundNum].setVolume(nVolume, nVolume);
                mInstallerMusic[soundNum].setLooping(loop > 0);
                mInstallerMusic[soundNum].start();
                mInstallerMusicState[soundNum] = STATE_STARTED;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /* Stop all installer sounds */
    public static void stopAllInstallerSounds()
    {
        // Effects are stopped first, then music.
        stopAllInstallerSFX();
        stopAllInstallerMusic();
    }
    /**
     * Needs mInstallerSoundInstance, which initInstallerMediaPlayer fills.
     */
    private static void stopAllInstallerSFX()
    {
        for (int i = 0; i < installerMaxNumberOfSound; i++)
        {
            mInstallerSoundInstance[i].stop();
        }
    }
    
    /**
     * Stops every installer track in a playable state and marks it STOPPED, skipping idle and
     * already stopped entries. The players are kept rather than released, so the next
     * playInstallerMusic prepares them again.
     */
    private static void stopAllInstallerMusic()
    {
        
        if (mInstallerMusic != null)
        {
            for (int i = 0; i < installerMaxNumberOfSound; i++)
            {
                if (mInstallerMusicState[i] != STATE_IDLE)
                {
                    if (mInstallerMusicState[i] != STATE_STOPPED)
                    {
                        if (mInstallerMusic[i] != null)
                        {
                            if (mInstallerMusicState[i] == STATE_PREPARED || mInstallerMusicState[i] == STATE_STARTED || mInstallerMusicState[i] == STATE_PAUSED || mInstallerMusicState[i] == STATE_PLAYBACK_COMPLETED)
                            {
                                mInstallerMusic[i].stop();
                                mInstallerMusicState[i] = STATE_STOPPED;
                            }
                        }
                    }
                }
            }
        }
    }
/* End of installer section */

    public static void loadSound(int index)
    {
        // Loads effect slot index from entry index + 4 of sounds_name, after a probe MediaPlayer
        // measures its duration, and only with an active session and no id in the slot yet. If the
        // probe throws, the outer catch prints the error and the slot keeps -1 and its old type,
        // so the next playSound tries again. SoundPool loads in the background, so an effect
        // played right after this may not sound yet.
        try
        {
            if (m_bAudioSession)
            {
                if (mSoundSource[index] < 0)
                {
                    // read the duration before handing the file to the sound pool
                    MediaPlayer mSoundSFXInfo = new MediaPlayer();
                    try
                    {
                        mSoundSFXInfo.setDataSource("/sdcard/solsatra/games/realfootball/Sound/" + sounds_name[index + 4]);

                        // prepare reads the file synchronously; getDuration then reports
                        // milliseconds.
                        mSoundSFXInfo.prepare();
                        mSoundDuration[index] = mSoundSFXInfo.getDuration();
                    }
                    finally
                    {
                        // Releasing the probe player before loading into the pool, or when the
                        // file cannot be read, keeps at most one extra native player alive per
                        // load call.
                        mSoundSFXInfo.release();
                    }

                    // Loaded with priority 1. The slot is typed SFX only after load returns an id,
                    // which is what lets resume find and reload it.
                    mSoundSource[index] = mSoundPool.load("/sdcard/solsatra/games/realfootball/Sound/" + sounds_name[index + 4], 1);
                    mSoundType[index] = SOUND_TYPE_SFX;
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Creates the player for music slot index from sounds_name[index], with no offset, fills it
     * and prepares it synchronously, recording IDLE, INITIALIZED and PREPARED on the way. A player
     * in STATE_STOPPED is prepared again instead, and a player in any other state is left alone.
     * index is final because the completion listener captures it.
     */
    public static void loadMusic(final int index)
    {
        try
        {
           if (mMusic[index] == null)
           {

                mMusic[index] = new MediaPlayer();

                // Each state is recorded before the next call, so the catch can tell a player that
                // was never prepared from a stopped one.
                mMusicState[index] = STATE_IDLE;

                mMusic[index].setDataSource("/sdcard/solsatra/games/realfootball/Sound/" + sounds_name[index]);

                mMusicState[index] = STATE_INITIALIZED;

                // prepare is synchronous and blocks until the file is ready. If it or
                // setDataSource throws, the catch below lets the player go.
                mMusic[index].prepare();

               if (mMusic[index] != null)
               {
                    currentIndex = index;
                    // On completion the native side is told that the track stopped, and the state
                    // becomes PLAYBACK_COMPLETED, from which playMusic can start the track again.
                    mMusic[index].setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener(){
                        public void onCompletion(MediaPlayer mp) {
                        nativeSetStopOnMusic(index);
                        mMusicState[index] = STATE_PLAYBACK_COMPLETED;
                        }
                    });

                    mMusicState[index] = STATE_PREPARED;
                }
                
                // The type is set only after a successful prepare; suspend and resume use it to
                // find music slots.
                mSoundType[index] = SOUND_TYPE_MUSIC;
           }
        else
           if (mMusicState[index] == STATE_STOPPED)
           {
              // If this prepare throws, the state stays STOPPED, so the catch keeps the player.
              mMusic[index].prepare();

              mMusicState[index] = STATE_PREPARED;
              mSoundType[index] = SOUND_TYPE_MUSIC;
           }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // A new player that never got prepared is released, so the next playMusic builds it
            // again.
            if (mMusicState[index] == STATE_IDLE || mMusicState[index] == STATE_INITIALIZED)
            {
                unloadMusic(index);
            }
        }
    }
    /**
     * Advances and returns the round-robin instance index for an effect. The cursor moves before
     * it is returned: with mInstanceMAX at 3 and the cursor at 0, successive calls return 1, 2, 0,
     * 1. An mInstanceMAX of 0 makes the modulo throw ArithmeticException.
     */
    public static int getSoundReady(int index)
    {
        mSoundInstanceReady[index] = (mSoundInstanceReady[index] + 1) % mInstanceMAX;
        return mSoundInstanceReady[index];
    }
    
    /**
     * Plays sounds_name[soundNum] through the async player, using the entry without the +4 offset
     * applied to effects; nVolume is not read. RealFootballRenderer.mContext has to be set.
     */
    public static void playSoundAsync( int soundNum, float nVolume)
    {
           Uri uri = Uri.fromFile(new File("/sdcard/solsatra/games/realfootball/Sound/" + sounds_name[soundNum]));
           mAsyncPlayer.play(RealFootballRenderer.mContext, uri, false, AudioManager.STREAM_MUSIC);
    }

    /**
     * Plays an effect on the next instance from getSoundReady, stopping that instance first so
     * that it restarts. If the slot has no id yet, the call only loads it and the sound plays from
     * the next call on, though the cursor still advances. The soundInstance argument is not read.
     */
    public static void playSound(int soundNum,int soundInstance, float nVolume)
    {
            try
            {
                if (m_bAudioSession)
                {

                    int soundReady = getSoundReady(soundNum);
                    if (soundReady >= 0)
                    {
                        if (mSoundSource[soundNum] < 0)
                        {
                            loadSound(soundNum);
                        }
                        else
                        {

                            // Once every instance is busy, this cuts off whatever the chosen
                            // instance started mInstanceMAX calls earlier.
                            mSoundInstance[soundNum][soundReady].stop();
                            mSoundInstance[soundNum][soundReady].play(nVolume);
                        }
                    }
               }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
    }

    /**
     * Loads the track if it has no player or was stopped, then starts it from any playable state;
     * loop > 0 turns looping on. If loadMusic failed, unloadMusic has set STATE_END, which is
     * outside the playable set, so nothing starts.
     */
    public static void playMusic(int soundNum, float nVolume, int loop)
    {
        try
        {
            if (mMusic[soundNum] == null || mMusicState[soundNum] == STATE_STOPPED)
            {
                loadMusic(soundNum);
            }
            if (mMusicState[soundNum] == STATE_PREPARED  ||  mMusicState[soundNum] == STATE_STARTED  ||  mMusicState[soundNum] == STATE_PAUSED  ||  mMusicState[soundNum] == STATE_PLAYBACK_COMPLETED)
            {
                // The same volume goes to both channels.
                mMusic[soundNum].setVolume(nVolume, nVolume);
                mMusic[soundNum].setLooping(loop > 0);
                mMusic[soundNum].start();
                
                mMusicState[soundNum] = STATE_STARTED;
                // Saved so that resume can replay the track at the level it was last started with.
                mSuspendMusicVolume[soundNum] = nVolume;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Pauses every instance of the effect.
     */
    private static void pauseSound(int soundNum)
    {
        if (m_bAudioSession)
        {
            try
            {
                for (int i = 0; i < mInstanceMAX; i++)
                {
                    mSoundInstance[soundNum][i].pause();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Pauses a started track; a track that is already paused is paused again and stays PAUSED, and
     * other states are left alone.
     */
    public static void pauseMusic( int soundNum)
    {
        try
        {

            if ((mMusic[soundNum] != null &&  mMusicState[soundNum] == STATE_STARTED ) ||  mMusicState[soundNum] == STATE_PAUSED)
            {
                mMusic[soundNum].pause();
                mMusicState[soundNum] = STATE_PAUSED;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Resumes every instance of the effect, the counterpart of pauseSound.
     */
    public static void resumeSound(int soundNum)
    {
        if (m_bAudioSession)
        {
            try
            {
                for (int i = 0; i < mInstanceMAX; i++)
                {
                    mSoundInstance[soundNum][i].resume();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    private static void resumeMusic( int soundNum)
    {
        try
        {
            // Only a paused track is started again, the counterpart of pauseMusic.
            if (mMusic[soundNum] != null && mMusicState[soundNum] == STATE_PAUSED)
            {
                mMusic[soundNum].start();
                mMusicState[soundNum] = STATE_STARTED;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Stops every instance of one effect; the sound stays loaded in the pool.
     */
    private  static void stopSound(int soundNum)
    {
        if (m_bAudioSession)
        {
            try
            {
                for (int i=0; i<mInstanceMAX; i++)
                {
                    mSoundInstance[soundNum][i].stop();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stops a track in a playable state but keeps its player. STATE_STOPPED then tells loadMusic
     * and playMusic that the player must be prepared before it can start again.
     */
    private static void stopMusic( int soundNum)
    {
        try
        {
            if (mMusic[soundNum] != null && (mMusicState[soundNum] == STATE_PREPARED || mMusicState[soundNum] == STATE_STARTED  ||  mMusicState[soundNum] == STATE_PAUSED  ||  mMusicState[soundNum] == STATE_PLAYBACK_COMPLETED))
            {
                mMusic[soundNum].stop();
                mMusicState[soundNum] = STATE_STOPPED;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the effect from the pool while the session is active; the instance argument is not
     * read.
     */
    private static void unloadSound(int soundNum, int soundInstance)
    {
        try
        {
            if (m_bAudioSession)
            {
                if (mSoundSource[soundNum] > -1)
                {
                    // The id cannot be used after unload, so it is reset to -1 at once, which lets
                    // loadSound load the slot again.
                    mSoundPool.unload(mSoundSource[soundNum]);
                    mSoundSource[soundNum] = -1;
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Releases the native player and sets STATE_END. Since END is neither IDLE nor STOPPED,
     * stopAllMusic visits such slots again, which only sets END once more because stopMusic and
     * this method both check for a null player.
     */
    private static void unloadMusic(int soundNum)
    {
        try
        {
            if (mMusic[soundNum] != null)
            {
                mMusic[soundNum].release();
                mMusic[soundNum] = null;
            }
            mMusicState[soundNum] = STATE_END;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Changes the volume of one instance of an effect, unlike setVolumeMusic, which works on a
     * track's player.
     */
    private static void setVolume( int soundNum, int soundInstance , float nVolume )
    {
        try
        {
            if (m_bAudioSession)
            {
                mSoundInstance[soundNum][soundInstance].setVolume(nVolume);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Applies nVolume to both channels. It leaves mSuspendMusicVolume alone, so resume uses the
     * level from the last playMusic call.
     */
    private static void setVolumeMusic(int soundNum, float nVolume)
    {
        try
        {
            if (mMusic[soundNum] != null)
            {
                mMusic[soundNum].setVolume(nVolume, nVolume);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Rewinds a music player in a playable state to position 0 without changing its state, so a
     * started track keeps playing from the beginning.
     */
    private static void resetSound(int soundNum)
    {
        try
        {
            if(mMusic[soundNum] != null && (mMusicState[soundNum] == STATE_PREPARED ||  mMusicState[soundNum] == STATE_STARTED ||  mMusicState[soundNum] == STATE_PAUSED ||  mMusicState[soundNum] == STATE_PLAYBACK_COMPLETED))
            {
                mMusic[soundNum].seekTo(0);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Sets the pitch of one effect instance while the session is active.
     */
    private static void setPitch( int soundNum, int soundInstance , float nPitch )
    {
        try
        {
            if (m_bAudioSession)
            {
                mSoundInstance[soundNum][soundInstance].setPitch(nPitch);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Effects are stopped first, then music; every music player that is neither idle nor stopped
     * is also released.
     */
    public static void stopAllSounds()
    {
        stopAllSFX();
        stopAllMusic();
    }

    /**
     * Stops every instance of every slot, loaded or not, while the pool and its sound ids remain.
     */
    private static void stopAllSFX()
    {
        if (m_bAudioSession)
        {
            for (int i = 0; i < mSourceMAX; i++)
                for (int j = 0; j < mInstanceMAX; j++)
                {
                    mSoundInstance[i][j].stop();
                }
        }
    }
    /**
     * For each slot that is neither idle nor stopped, stops its player and then releases it,
     * ending at STATE_END. Stopped slots keep their players, which is how music saved by suspend
     * outlives destroySoundPool.
     */
    private static void stopAllMusic()
    {
        // mMusic is null before init, so this does nothing until then.
        if (mMusic != null)
        {
            for (int i = 0; i < mSourceMAX; i++)
                if (mMusicState[i] != STATE_IDLE && mMusicState[i] != STATE_STOPPED)
                {
                    stopMusic(i);
                    unloadMusic(i);
                }
        }
    }
    private static void loadMovieOld( String filename )
    {
        try
        {
            mMovieName = "/sdcard/solsatra/games/realfootball/" + filename;
            Intent tostart = new Intent(Intent.ACTION_VIEW);
            tostart.setDataAndType(Uri.fromFile(new File(mMovieName)), "video/*");

            // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the viewer out of the recent-tasks list.
            tostart.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            RealFootballRenderer.mContext.startActivity(tostart);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Starts MyVideoView again on the path stored by the last loadMovie, together with the stored
     * hide-button setting, building a new intent each time and keeping it in IntMyVideo. If
     * loadMovie has not run, the video_name extra is null.
     */
    public static void ResumeMovie ()
    {

        try
        {
            IntMyVideo = new Intent(RealFootballRenderer.mContext, MyVideoView.class);

            System.out.println("-------------- ResumeMovie ");

            IntMyVideo.putExtra("video_name", str_LastVideo);
            IntMyVideo.putExtra("isHideButton", b_LastVideoSetting);
            VideoLogoPlaying = true;
            RealFootballRenderer.mContext.startActivity(IntMyVideo);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Starts MyVideoView for a file under the game directory and stores the path in str_LastVideo,
     * so that ResumeMovie can reopen it. Unlike ResumeMovie, it sends no isHideButton extra.
     */
    private static void loadMovie( String filename )
    {
        try
        {

            str_LastVideo = "/sdcard/solsatra/games/realfootball/" + filename;
            mMovieName = "/sdcard/solsatra/games/realfootball/" + filename;
            Intent tostart = new Intent(RealFootballRenderer.mContext, MyVideoView.class);
            System.out.println("============== Load Movie" +filename);
            tostart.putExtra("video_name",mMovieName);
            VideoLogoPlaying = true;

            RealFootballRenderer.mContext.startActivity(tostart);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns 1 when the slot's player exists, is not in STATE_ERROR and reports that it is
     * playing, else 0. Unlike isMusicLoaded, it asks the player itself instead of relying on the
     * stored state.
     */
    private static int isMediaPlaying( int soundNum)
    {
        boolean b = false;
                
        if (mMusic[soundNum] != null && mMusicState[soundNum] != STATE_ERROR)
        {
            b = mMusic[soundNum].isPlaying();
        }
        return (b ? 1 : 0);
    }

    /**
     * Opens one of three fixed web pages, chosen by id 0, 1 or 2, in whichever activity handles
     * ACTION_VIEW for that URI.
     */
    public static void loadURL(int id)
    {
        try
        {
            Intent myIntent = null;

            // Any id other than 0, 1 or 2 leaves the intent null. startActivity then throws, and
            // the catch prints it.
            switch (id)
            {
                case 0:
                    myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/example_account"));
                    break;
                case 1:
                    myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example.page"));
                    break;
                case 2:
                    myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ads.example/redir/"));
                    break;
            }
            
            RealFootballRenderer.mContext.startActivity(myIntent);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Implemented in native code. nativeSetStopOnMusic is called from each game track's completion
     * listener with its slot index, and the two count functions give init its sizes.
     */
    private static native void nativeInit();
    private static native void nativeSetStopOnMusic(int index);
    private static native int  nativeGetTotalSounds();
    private static native int  nativeGetTotalSoundsOfSameInstance();
}
