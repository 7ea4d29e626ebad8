/*
 * Keeps the engine objects and every font, texture region, music and sound in one eagerly created
 * singleton whose public fields the scenes read directly. prepareManager has to run first, because
 * every loader uses its engine and activity. The level selector's assets load at startup, and the
 * game's load on each loadGameResources call. Each image goes through texture, which builds and
 * uploads one AssetBitmapTexture for a file under gfx/, and then through region or tiledRegion,
 * which cut it into one region or a single row of frames. A missing asset ends in a
 * RuntimeException.
 */
package com.dalnera.manager;

import android.graphics.Typeface;

import com.mn.yesudei.huu.game.zulnemekh.english.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	public Font font;

	// Level selector
	public ITextureRegion levelTextureRegion;
	public ITextureRegion beforeTextureRegion;
	public ITextureRegion nextTextureRegion;
	public ITiledTextureRegion starTextureRegion;

	// Game
	public ITextureRegion parallaxLayerBackground;
	public ITextureRegion box1TextureRegion;
	public ITextureRegion triangleTextureRegion;
	public ITextureRegion stoneTextureRegion;
	public ITextureRegion srectangleTextureRegion;
	public ITextureRegion scircleTextureRegion;
	public ITextureRegion sbox1TextureRegion;
	public ITextureRegion sbox2TextureRegion;
	public ITextureRegion sbox3TextureRegion;
	public ITextureRegion swindowTextureRegion;
	public ITextureRegion boxwall1TextureRegion;
	public ITextureRegion targetTextureRegion;
	public ITextureRegion puntotexturaRegion;
	public ITextureRegion polygonTextureRegion;
	public ITextureRegion complete_window_region;
	public ITextureRegion retryTextureRegion;
	public ITextureRegion mMenuNextTextureRegion;
	public ITiledTextureRegion tMyBoyTextureRegion;
	public ITiledTextureRegion tEnemyRedTextureRegion;
	public ITiledTextureRegion mMusicIcon_region;
	public ITiledTextureRegion complete_stars_region;
	public ITiledTextureRegion catapultTextureRegion;

	public Music mBackgroundGameMusic;
	public Sound mStoneSound1;
	public Sound mTriangleSound1;
	public Sound mTriangleBoxContactSound;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Fills the fields on the one instance; a loader called before this fails on the null engine.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera,
			VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public void loadLevelSelectorResources() {
		// A 256 by 256 pixel font atlas holds the default typeface in bold at size 32, and load()
		// uploads it before any Text can use it.
		font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32);
		font.load();
		levelTextureRegion = region("level.png");
		beforeTextureRegion = region("before.png");
		nextTextureRegion = region("next.png");
		// The second argument is the number of frames across a single row; star.png gives two.
		starTextureRegion = tiledRegion("star.png", 2);
	}

	/**
	 * Each call builds and uploads fresh textures and sounds and overwrites these fields; nothing
	 * here unloads the earlier ones.
	 */
	public void loadGameResources() {
		parallaxLayerBackground = region("background.png");
		box1TextureRegion = region("box1.png");
		triangleTextureRegion = region("triangle.png");
		stoneTextureRegion = region("stone.png");
		srectangleTextureRegion = region("rectangle.png");
		scircleTextureRegion = region("circle.png");
		sbox1TextureRegion = region("sbox1.png");
		sbox2TextureRegion = region("sbox2.png");
		sbox3TextureRegion = region("sbox3.png");
		swindowTextureRegion = region("window.png");
		boxwall1TextureRegion = region("boxwall1.png");
		targetTextureRegion = region("target.png");
		puntotexturaRegion = region("punto.png");
		polygonTextureRegion = region("polygon.png");
		complete_window_region = region("complete_window.png");
		retryTextureRegion = region("retry.png");
		mMenuNextTextureRegion = region("menu_next.png");
		tMyBoyTextureRegion = tiledRegion("boy.png", 6);
		tEnemyRedTextureRegion = tiledRegion("enemy.png", 2);
		mMusicIcon_region = tiledRegion("music.png", 2);
		// Loads star.png a second time as its own texture, apart from starTextureRegion.
		complete_stars_region = tiledRegion("star.png", 2);
		catapultTextureRegion = tiledRegion("catapult.png", 5);
		try {
			// Sound paths are full asset paths under mfx/; only images get the gfx/ prefix, which
			// texture adds.
			mBackgroundGameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/music.wav");
			mStoneSound1 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/stone.wav");
			mTriangleSound1 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/triangle.wav");
			mTriangleBoxContactSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
					"mfx/triangle_box.wav");
		} catch (IOException e) {
			// A missing or unreadable sound aborts loading rather than leaving a null field
			// behind.
			throw new RuntimeException(e);
		}
	}

	private ITextureRegion region(String file) {
		return TextureRegionFactory.extractFromTexture(texture(file));
	}

	private ITiledTextureRegion tiledRegion(String file, int columns) {
		// Tiles have equal width: a 120-pixel-wide image with 6 columns gives 20-pixel frames.
		return TextureRegionFactory.extractTiledFromTexture(texture(file), columns, 1);
	}

	private AssetBitmapTexture texture(String file) {
		try {
			AssetBitmapTexture texture = new AssetBitmapTexture(engine.getTextureManager(), activity.getAssets(),
					"gfx/" + file);
			// The texture is uploaded at once, so the region is drawable as soon as it is
			// returned.
			texture.load();
			return texture;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
