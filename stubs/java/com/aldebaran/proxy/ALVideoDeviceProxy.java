// Stand-in for the robot: its cameras, whose frame is the image file named by the system property nao.camera.
package com.aldebaran.proxy;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ALVideoDeviceProxy extends StandInProxy {
	private static final int WIDTH = 640, HEIGHT = 480;

	public ALVideoDeviceProxy(String ip, int port) {
		super(ip, port);
	}

	public void setParam(int param, int value) {
		command("setParam", param, value);
	}

	public String subscribe(String name, int resolution, int colourSpace, int fps) {
		command("subscribe", name, resolution, colourSpace, fps);
		return name;
	}

	/** [width, height, layers, colour space, seconds, microseconds, RGB bytes]; black without a picture. */
	public Variant getImageRemote(String id) {
		// Ignores id and the resolution given to subscribe, always giving 640 by 480 RGB with zero
		// timestamps, unlike NAOqi.
		BufferedImage frame = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		String file = System.getProperty("nao.camera");
		if (file != null) {
			try {
				frame.createGraphics().drawImage(ImageIO.read(new File(file)), 0, 0, WIDTH, HEIGHT, null);
			} catch (IOException e) {
				throw new RuntimeException("Cannot read camera picture " + file);
			}
		}
		byte[] rgb = new byte[WIDTH * HEIGHT * 3];
		for (int i = 0; i < WIDTH * HEIGHT; i++) {
			int pixel = frame.getRGB(i % WIDTH, i / WIDTH);
			rgb[i * 3] = (byte) (pixel >> 16);
			rgb[i * 3 + 1] = (byte) (pixel >> 8);
			rgb[i * 3 + 2] = (byte) pixel;
		}
		Variant image = new Variant();
		for (int value : new int[] { WIDTH, HEIGHT, 3, 11, 0, 0 }) image.push_back(new Variant(value));
		image.push_back(new Variant(rgb));
		return image;
	}

	public void releaseImage(String id) {
		command("releaseImage", id);
	}

	public void unsubscribe(String id) {
		command("unsubscribe", id);
	}
}
