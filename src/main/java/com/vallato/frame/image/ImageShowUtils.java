package com.vallato.frame.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 图片显示工具类
 */
public class ImageShowUtils  {

    private static float shrink = 0.5f;

    public static int draw;

    /**
     * The options every load starts from; setPlaceholder and setError change them for all later
     * loads. Glide's option setters change options in place, so each load works on its own copy,
     * and a placeholder, error image, cache strategy or crop it sets stays with that load.
     */
    private RequestOptions options;

    public static ImageShowUtils instance;

    /**
     * Creates one shared instance on the first call, and later calls return that same object.
     */
    public static ImageShowUtils getInstance() {
        if (instance == null)
            instance = new ImageShowUtils();
        return instance;
    }

    public ImageShowUtils() {
        // The disk cache starts as AUTOMATIC. The file and resource loaders switch their own copy
        // to NONE.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * 设置加载时显示的占位图片
     * @param draw 占位图片资源id
     */
    public void setPlaceholder(int draw) {
        options.placeholder(draw);
    }

    /**
     * 设置错误时显示统一图片
     * @param draw 错误时显示的图片资源id
     */
    public void setError(int draw) {
        options.error(draw);
    }

    /**
     * 显示在手机中
     * @param path 文件路径
     * @param imageView 显示图片的控件
     */
    public void displayFileImage(final String path, final ImageView imageView) {
        RequestOptions options = this.options.clone();
        // Local files are read straight from storage, so nothing is written to the disk cache.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView.getContext())
                .load(new File(path)).dontAnimate()
                .apply(options)
                .into(imageView);
    }
    /**
     * 显示手机中的图片，加载不成功时显示draw
     * @param path 文件路径
     * @param imageView 显示图片的控件
     * @param draw 错误时显示的图片
     */
    public void displayFileImage(final String path, final ImageView imageView,final int draw) {
        RequestOptions options = this.options.clone();
        options.diskCacheStrategy(DiskCacheStrategy.NONE).error(draw);
        Glide.with(imageView.getContext())
                .load(new File(path)).dontAnimate()
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载本地资源
     * @param draw 图片资源id
     * @param view 显示图片的控件
     */
    public void displayResource(final int draw, final ImageView view) {
        RequestOptions options = this.options.clone();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(view.getContext())
                .load(draw).dontAnimate()
                .apply(options)
                .into(view);
    }

    /**
     * 显示方法
     * @param url 访问路径
     * @param imageView 图片控件
     */
    public void loadPicture(String url, final ImageView imageView) {
        RequestOptions options = this.options.clone();
        options.dontTransform();
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 显示方法，加载时以draw作为占位图片
     * @param url 访问路径
     * @param imageView 图片控件
     */
    public void loadPicture(String url, final ImageView imageView,int draw) {
        RequestOptions options = this.options.clone();
        options.placeholder(draw);
        Glide.with(imageView.getContext())
                .load(url).dontAnimate()
                .apply(options)
                .into(imageView);
    }

    /**
     * 以圆形展示
     * @param url 访问路径
     * @param imageView 圆形图片控件
     */
    public void loadCirclePicture(String url, final ImageView imageView) {
        RequestOptions options = this.options.clone();
        options.dontTransform();
        options.circleCrop();
        Glide.with(imageView.getContext())
                .load(url).dontAnimate()
                .apply(options)
                .into(imageView);
    }

    /**
     * 以圆形展示
     * @param url 访问路径
     * @param imageView 圆形图片控件
     */
    public void loadCirclePicture(String url, final ImageView imageView,int draw) {
        RequestOptions options = this.options.clone();
        options.dontTransform();
        options.circleCrop().error(draw);
        Glide.with(imageView.getContext())
                .load(url).dontAnimate()
                .apply(options).dontAnimate().listener(new RequestListener<Drawable>() {
            // Both callbacks return false, so Glide still applies the error image or sets the
            // loaded drawable on the view itself.
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        })
                .into(imageView);
    }

    /**
     * 加载带圆角的图片
     * @param url 访问路径
     * @param imageView 图片控件
     * @param round 圆角角度
     */
    public void loadRoundedPicture(String url, final ImageView imageView, int round) {
        RequestOptions options = this.options.clone();
        options.dontTransform();
        options.transform(new RoundedCornersTransformation(round));
        Glide.with(imageView.getContext())
                .load(url).dontAnimate()
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载带圆角的图片
     * @param url 访问路径
     * @param imageView 图片控件
     * @param round 圆角角度
     * @param draw 错误时显示的图片
     */
    public void loadRoundedPicture(String url, final ImageView imageView, int round, int draw) {
        RequestOptions options = this.options.clone();
        options.dontTransform();
        options.error(draw).transform(new RoundedCornersTransformation(round));
        Glide.with(imageView.getContext())
                .load(url).dontAnimate()
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载带圆角的图片
     * @param drawId 访问图片id
     * @param imageView 图片控件
     * @param round 圆角角度
     */
    public void loadRoundedPicture(int drawId, final ImageView imageView, int round) {
        RequestOptions options = this.options.clone();
        options.error(drawId).transform(new RoundedCornersTransformation(round));
        Glide.with(imageView.getContext())
                .load(drawId).dontAnimate()
                .apply(options)
                .into(imageView);
    }

    /**
     * 展示圆形的图片
     * @param drawId 访问图片id
     * @param imageView 圆形图片控件
     */
    public void loadCirclePicture(int drawId, final ImageView imageView) {
        RequestOptions options = this.options.clone();
        options.dontTransform();
        options.error(drawId).circleCrop();
        Glide.with(imageView.getContext())
                .load(drawId).dontAnimate()
                .apply(options)
                .into(imageView);
    }
}
