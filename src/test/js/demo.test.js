// The demo in headless Chromium, served by Jetty on localhost:8080
const { test } = require('node:test');
const { chromium } = require('playwright-core');

test('the knob turns under the mouse and the button sets it to 30', async () => {
	const browser = await chromium.launch({
		executablePath: '/usr/bin/chromium',
		args: ['--no-sandbox', '--disable-gpu', '--disable-background-networking',
			'--disable-component-update', '--disable-sync', '--no-first-run']
	});
	try {
		const page = await browser.newPage();
		await page.goto('http://localhost:8080/');
		const label = (text) => page.getByText('Knob value is ' + text, { exact: true }).waitFor();
		await label('1.0');

		// From twelve o'clock to half past one: 180 of the 270 degrees, so 1 + 99 * 2 / 3
		const box = await page.locator('.v-rotaryknob-large').boundingBox();
		const x = box.x + box.width / 2, y = box.y + box.height / 2;
		await page.mouse.move(x, y - 40);
		await page.mouse.down();
		await page.mouse.move(x + 30, y - 30);
		await page.mouse.up();
		await label('67.0');

		// 30 turns the pointer to 270 * 29 / 99 - 135 degrees
		await page.getByText('Set knob value to 30').click();
		await label('30.0');
		await page.locator('.v-rotaryknob-pointer[style*="rotate(-55.9"]').waitFor();
	} finally {
		await browser.close();
	}
});
